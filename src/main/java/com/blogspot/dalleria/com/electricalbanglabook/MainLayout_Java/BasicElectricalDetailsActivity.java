/*
 * Shows one topic's thirteen title and details pairs, taken from the starting intent's extras, and
 * hides each text view whose string is empty. It also runs a banner ad and an interstitial ad
 * whose unit ids come from two Firebase locations. Each Firebase value change stores the id in a
 * field and rebuilds the matching ad, destroying the previous instance; onDestroy releases both
 * ads and detaches both listeners. Back presses advance a static counter: on the third press a
 * loaded interstitial is shown, and otherwise the list screen is opened with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

public class BasicElectricalDetailsActivity extends Activity {

    /**
     * Back-press counter that cycles 1, 2, 3 and returns to 1 when an interstitial is dismissed or
     * when none is ready on the third press. It is static, so the count carries over from one
     * instance of this screen to the next within the same process.
     */
    private static int CountAdsClose = 1;
    /**
     * Log tag, built from the class's simple name.
     */
    private final String TAG = BasicElectricalDetailsActivity.class.getSimpleName();

    private ProgressDialog dialog;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * The references and the listeners returned by addValueEventListener are kept so that
     * onDestroy can detach exactly these listeners.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;

    /**
     * Ad unit ids last delivered by Firebase, or null until the first value arrives. The BannerAd
     * and InterstitialAd methods read them when they build an ad.
     */
    String BannerAd_adUnit, InterstitialAd_adUnit;

    /**
     * Raw strings from the intent extras. Locals in onCreate reuse these names for the TextViews,
     * so the code reads the strings through "this.".
     */
    String
            BasicMainTitle, BasicTitle_1, BasicTitle_2, BasicTitle_3, BasicTitle_4, BasicTitle_5, BasicTitle_6, BasicTitle_7,
            BasicTitle_8, BasicTitle_9, BasicTitle_10, BasicTitle_11, BasicTitle_12, BasicTitle_13;

    String
            BasicDetails_1, BasicDetails_2, BasicDetails_3, BasicDetails_4, BasicDetails_5, BasicDetails_6, BasicDetails_7,
            BasicDetails_8, BasicDetails_9, BasicDetails_10, BasicDetails_11, BasicDetails_12, BasicDetails_13;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_electrical_details);

        // The Audience Network SDK is initialized before either Firebase callback can create an
        // AdView or InterstitialAd.
        AudienceNetworkAds.initialize(this);
        // Each call registers a lasting listener, so the matching ad is rebuilt whenever the
        // stored id changes, not only once.
        BannerFirebase_URL("https://app-config.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://app-config.example/FaceBookADS/InterstitialAd");

        // The keys must match the ones the sender puts into the intent.
        Bundle extras = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, and every value is later passed to
        // isEmpty. The sender must therefore supply all 26 keys, using an empty string for an
        // unused slot.
        BasicTitle_1 = extras.getString("BasicTitle_1");
        BasicTitle_2 = extras.getString("BasicTitle_2");
        BasicTitle_3 = extras.getString("BasicTitle_3");
        BasicTitle_4 = extras.getString("BasicTitle_4");
        BasicTitle_5 = extras.getString("BasicTitle_5");
        BasicTitle_6 = extras.getString("BasicTitle_6");
        BasicTitle_7 = extras.getString("BasicTitle_7");
        BasicTitle_8 = extras.getString("BasicTitle_8");
        BasicTitle_9 = extras.getString("BasicTitle_9");
        BasicTitle_10 = extras.getString("BasicTitle_10");
        BasicTitle_11 = extras.getString("BasicTitle_11");
        BasicTitle_12 = extras.getString("BasicTitle_12");
        BasicTitle_13 = extras.getString("BasicTitle_13");

        BasicDetails_1 = extras.getString("BasicDetails_1");
        BasicDetails_2 = extras.getString("BasicDetails_2");
        BasicDetails_3 = extras.getString("BasicDetails_3");
        BasicDetails_4 = extras.getString("BasicDetails_4");
        BasicDetails_5 = extras.getString("BasicDetails_5");
        BasicDetails_6 = extras.getString("BasicDetails_6");
        BasicDetails_7 = extras.getString("BasicDetails_7");
        BasicDetails_8 = extras.getString("BasicDetails_8");
        BasicDetails_9 = extras.getString("BasicDetails_9");
        BasicDetails_10 = extras.getString("BasicDetails_10");
        BasicDetails_11 = extras.getString("BasicDetails_11");
        BasicDetails_12 = extras.getString("BasicDetails_12");
        BasicDetails_13 = extras.getString("BasicDetails_13");

        // These locals shadow the String fields of the same name, so an unqualified BasicTitle_1
        // below means the view and this.BasicTitle_1 means the text.
        TextView BasicTitle_1 = findViewById(R.id.BasicTitle_1);
        TextView BasicTitle_2 = findViewById(R.id.BasicTitle_2);
        TextView BasicTitle_3 = findViewById(R.id.BasicTitle_3);
        TextView BasicTitle_4 = findViewById(R.id.BasicTitle_4);
        TextView BasicTitle_5 = findViewById(R.id.BasicTitle_5);
        TextView BasicTitle_6 = findViewById(R.id.BasicTitle_6);
        TextView BasicTitle_7 = findViewById(R.id.BasicTitle_7);
        TextView BasicTitle_8 = findViewById(R.id.BasicTitle_8);
        TextView BasicTitle_9 = findViewById(R.id.BasicTitle_9);
        TextView BasicTitle_10 = findViewById(R.id.BasicTitle_10);
        TextView BasicTitle_11 = findViewById(R.id.BasicTitle_11);
        TextView BasicTitle_12 = findViewById(R.id.BasicTitle_12);
        TextView BasicTitle_13 = findViewById(R.id.BasicTitle_13);

        TextView BasicDetails_1 = findViewById(R.id.BasicDetails_1);
        TextView BasicDetails_2 = findViewById(R.id.BasicDetails_2);
        TextView BasicDetails_3 = findViewById(R.id.BasicDetails_3);
        TextView BasicDetails_4 = findViewById(R.id.BasicDetails_4);
        TextView BasicDetails_5 = findViewById(R.id.BasicDetails_5);
        TextView BasicDetails_6 = findViewById(R.id.BasicDetails_6);
        TextView BasicDetails_7 = findViewById(R.id.BasicDetails_7);
        TextView BasicDetails_8 = findViewById(R.id.BasicDetails_8);
        TextView BasicDetails_9 = findViewById(R.id.BasicDetails_9);
        TextView BasicDetails_10 = findViewById(R.id.BasicDetails_10);
        TextView BasicDetails_11 = findViewById(R.id.BasicDetails_11);
        TextView BasicDetails_12 = findViewById(R.id.BasicDetails_12);
        TextView BasicDetails_13 = findViewById(R.id.BasicDetails_13);

        // The text is set first, and then an empty string hides the view with GONE so that it
        // takes no space in the layout. For example, a topic with only five titles leaves
        // BasicTitle_6 through BasicTitle_13 collapsed.
        BasicTitle_1.setText(this.BasicTitle_1);
        if (this.BasicTitle_1.isEmpty()) {
            BasicTitle_1.setVisibility(View.GONE);
        }
        BasicTitle_2.setText(this.BasicTitle_2);
        if (this.BasicTitle_2.isEmpty()) {
            BasicTitle_2.setVisibility(View.GONE);
        }
        BasicTitle_3.setText(this.BasicTitle_3);
        if (this.BasicTitle_3.isEmpty()) {
            BasicTitle_3.setVisibility(View.GONE);
        }
        BasicTitle_4.setText(this.BasicTitle_4);
        if (this.BasicTitle_4.isEmpty()) {
            BasicTitle_4.setVisibility(View.GONE);
        }
        BasicTitle_5.setText(this.BasicTitle_5);
        if (this.BasicTitle_5.isEmpty()) {
            BasicTitle_5.setVisibility(View.GONE);
        }
        BasicTitle_6.setText(this.BasicTitle_6);
        if (this.BasicTitle_6.isEmpty()) {
            BasicTitle_6.setVisibility(View.GONE);
        }
        BasicTitle_7.setText(this.BasicTitle_7);
        if (this.BasicTitle_7.isEmpty()) {
            BasicTitle_7.setVisibility(View.GONE);
        }
        BasicTitle_8.setText(this.BasicTitle_8);
        if (this.BasicTitle_8.isEmpty()) {
            BasicTitle_8.setVisibility(View.GONE);
        }
        BasicTitle_9.setText(this.BasicTitle_9);
        if (this.BasicTitle_9.isEmpty()) {
            BasicTitle_9.setVisibility(View.GONE);
        }
        BasicTitle_10.setText(this.BasicTitle_10);
        if (this.BasicTitle_10.isEmpty()) {
            BasicTitle_10.setVisibility(View.GONE);
        }
        BasicTitle_11.setText(this.BasicTitle_11);
        if (this.BasicTitle_11.isEmpty()) {
            BasicTitle_11.setVisibility(View.GONE);
        }
        BasicTitle_12.setText(this.BasicTitle_12);
        if (this.BasicTitle_12.isEmpty()) {
            BasicTitle_12.setVisibility(View.GONE);
        }
        BasicTitle_13.setText(this.BasicTitle_13);
        if (this.BasicTitle_13.isEmpty()) {
            BasicTitle_13.setVisibility(View.GONE);
        }

        // Detail views follow the same rule independently of their titles, so a title can stay
        // visible above a hidden, empty detail.
        BasicDetails_1.setText(this.BasicDetails_1);
        if (this.BasicDetails_1.isEmpty()) {
            BasicDetails_1.setVisibility(View.GONE);
        }
        BasicDetails_2.setText(this.BasicDetails_2);
        if (this.BasicDetails_2.isEmpty()) {
            BasicDetails_2.setVisibility(View.GONE);
        }
        BasicDetails_3.setText(this.BasicDetails_3);
        if (this.BasicDetails_3.isEmpty()) {
            BasicDetails_3.setVisibility(View.GONE);
        }
        BasicDetails_4.setText(this.BasicDetails_4);
        if (this.BasicDetails_4.isEmpty()) {
            BasicDetails_4.setVisibility(View.GONE);
        }
        BasicDetails_5.setText(this.BasicDetails_5);
        if (this.BasicDetails_5.isEmpty()) {
            BasicDetails_5.setVisibility(View.GONE);
        }
        BasicDetails_6.setText(this.BasicDetails_6);
        if (this.BasicDetails_6.isEmpty()) {
            BasicDetails_6.setVisibility(View.GONE);
        }
        BasicDetails_7.setText(this.BasicDetails_7);
        if (this.BasicDetails_7.isEmpty()) {
            BasicDetails_7.setVisibility(View.GONE);
        }
        BasicDetails_8.setText(this.BasicDetails_8);
        if (this.BasicDetails_8.isEmpty()) {
            BasicDetails_8.setVisibility(View.GONE);
        }
        BasicDetails_9.setText(this.BasicDetails_9);
        if (this.BasicDetails_9.isEmpty()) {
            BasicDetails_9.setVisibility(View.GONE);
        }
        BasicDetails_10.setText(this.BasicDetails_10);
        if (this.BasicDetails_10.isEmpty()) {
            BasicDetails_10.setVisibility(View.GONE);
        }
        BasicDetails_11.setText(this.BasicDetails_11);
        if (this.BasicDetails_11.isEmpty()) {
            BasicDetails_11.setVisibility(View.GONE);
        }
        BasicDetails_12.setText(this.BasicDetails_12);
        if (this.BasicDetails_12.isEmpty()) {
            BasicDetails_12.setVisibility(View.GONE);
        }
        BasicDetails_13.setText(this.BasicDetails_13);
        if (this.BasicDetails_13.isEmpty()) {
            BasicDetails_13.setVisibility(View.GONE);
        }

    }

    /**
     * Firebase.setAndroidContext has to run before the Firebase reference is constructed. Each
     * data change stores the node's value as a String and then calls BannerAd, so the banner
     * always uses the newest id.
     */
    public void BannerFirebase_URL(String BannerAd_URL) {
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(BannerAd_URL);
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                BannerAd_adUnit = dataSnapshot.getValue(String.class);
                BannerAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    /**
     * Builds a fresh 50-dp-high banner for the current BannerAd_adUnit, places it as the only
     * child of banner_container and requests an ad with a listener attached.
     */
    public void BannerAd() {
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // Instantiate an AdView view
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Clears the container so that a rebuilt banner replaces the earlier one instead of
        // stacking below it.
        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Create an ad listener to get notified when the ad is loaded
        AdListener adListener = new AdListener() {
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // The retried flag belongs to this listener object, so each banner created by a
                // call to BannerAd gets its own single retry.
                if (!retried) {
                    retried = true;
                    adView.loadAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Initiate a request to load an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Mirrors BannerFirebase_URL for the interstitial id: each value change stores the id and
     * rebuilds the interstitial through InterstitialAd.
     */
    public void InterstitialFirebase_URL(String InterstitialAd_URL) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(InterstitialAd_URL);
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InterstitialAd_adUnit = dataSnapshot.getValue(String.class);
                InterstitialAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    /**
     * Creates and preloads an interstitial but never shows it; showing happens only in
     * onBackPressed, and only once isAdLoaded reports true.
     */
    public void InterstitialAd() {
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad adv) {
                // Dismissal resets the back-press count and immediately loads the next
                // interstitial on the same object, so one becomes ready for a later third press.
                CountAdsClose = 1;
                interstitialAd.loadAd();
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Dismissal does not reset retried, so the single retry covers every load made by
                // this interstitial object, including reloads after dismissal.
                if (!retried) {
                    retried = true;
                    interstitialAd.loadAd();
                }
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // This first load attaches the listener above; the reloads in onInterstitialDismissed and
        // onError reuse the same object.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Both ads are destroyed, and both references were assigned in onCreate before anything
        // else could run, so they are non-null when the listeners are removed below.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The ad ids are followed only while the screen lives.
        bannerReference.removeEventListener(bannerListener);
        interstitialReference.removeEventListener(interstitialListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example trace: count 1, back press, count 2, list opened; back again, count 3, list
        // opened; third press with count 3 shows the interstitial. The screen stays open until the
        // dismiss callback resets the count to 1.
        if (CountAdsClose == 3) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // The count stays at 3 while the ad is showing, and navigation waits for a later
                // back press.
                interstitialAd.show();
            } else {
                // With no ad ready, the cycle restarts and the user goes straight to the list.
                CountAdsClose = 1;
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing list instance in
                // the task and brings that instance forward, instead of pushing a second copy.
                Intent myIntent = new Intent(getApplicationContext(), BasicElectricalRecyclerView.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            }
        } else {
            // First and second presses only advance the count and open the list.
            CountAdsClose = CountAdsClose + 1;
            Intent myIntent = new Intent(getApplicationContext(), BasicElectricalRecyclerView.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }
    }
}
