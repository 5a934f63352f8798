/*
 * Shows up to three formulas, each with a title, formula text, example title and example details,
 * all taken from the launching Intent's extras. It also runs a banner ad and an interstitial ad
 * whose unit ids come from two Firebase paths. onCreate starts the ad SDK and subscribes to both
 * paths, then fills the text views. Each value that Firebase delivers calls BannerAd or
 * InterstitialAd, which release the previous ad and load a new one with that id. The static
 * CountAdsClose counter lets onBackPressed try the interstitial on every third back press, and the
 * dismiss callback starts the count again.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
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

public class FormulaDetails extends Activity {

    /**
     * Static, so the count survives the screen being recreated and is shared by every instance of
     * it. The value 3 marks the press on which the interstitial is tried.
     */
    private static int CountAdsClose = 1;
    String FormulaTitle_1, ExampleDetails_1, FormulaTitle_2, ExampleDetails_2,FormulaTitle_3,ExampleDetails_3,ExampleTitle_1, Formula_1, Formula_2,Formula_3,ExampleTitle_2,ExampleTitle_3, FormulaName;
    private final String TAG = FormulaDetails.class.getSimpleName();
    String BannerAd_adUnit,InterstitialAd_adUnit;

    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * References and listeners are kept so that onDestroy can unsubscribe from the same paths.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_details);

        // The SDK is initialised before the subscriptions, because their callbacks create ads.
        AudienceNetworkAds.initialize(this);
        BannerFirebase_URL("https://sample-ads-config.firebaseio.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://sample-ads-config.firebaseio.example/FaceBookADS/InterstitialAd");


        // Every key must be present and non-null, because each title is later tested with isEmpty.
        Bundle bundle = getIntent().getExtras();
        FormulaTitle_1 = bundle.getString("FormulaTitle_1");
        Formula_1 = bundle.getString("Formula_1");
        ExampleTitle_1 = bundle.getString("ExampleTitle_1");
        ExampleDetails_1 = bundle.getString("ExampleDetails_1");
        FormulaTitle_2 = bundle.getString("FormulaTitle_2");
        Formula_2 = bundle.getString("Formula_2");
        ExampleTitle_2 = bundle.getString("ExampleTitle_2");
        ExampleDetails_2 = bundle.getString("ExampleDetails_2");
        FormulaTitle_3 = bundle.getString("FormulaTitle_3");
        Formula_3 = bundle.getString("Formula_3");
        ExampleTitle_3 = bundle.getString("ExampleTitle_3");
        ExampleDetails_3 = bundle.getString("ExampleDetails_3");

        TextView FormulaTitle_1Text = findViewById(R.id.FormulaTitle_1);
        TextView Formula_1Text = findViewById(R.id.Formula_1);
        TextView ExampleTitle_1Text = findViewById(R.id.ExampleTitle_1);
        TextView ExampleDetails_1Text = findViewById(R.id.ExampleDetails_1);
        TextView FormulaTitle_2Text = findViewById(R.id.FormulaTitle_2);
        TextView Formula_2Text = findViewById(R.id.Formula_2);
        TextView ExampleTitle_2Text = findViewById(R.id.ExampleTitle_2);
        TextView ExampleDetails_2Text = findViewById(R.id.ExampleDetails_2);
        TextView FormulaTitle_3Text = findViewById(R.id.FormulaTitle_3);
        TextView Formula_3Text = findViewById(R.id.Formula_3);
        TextView ExampleTitle_3Text = findViewById(R.id.ExampleTitle_3);
        TextView ExampleDetails_3Text = findViewById(R.id.ExampleDetails_3);


        // An empty title is hidden with GONE, so it takes no space. Formula and example details
        // views stay visible even when their text is empty.
        FormulaTitle_1Text.setText(FormulaTitle_1);
        if(FormulaTitle_1.isEmpty()){
            FormulaTitle_1Text.setVisibility(View.GONE);
        }

        Formula_1Text.setText(Formula_1);
        ExampleTitle_1Text.setText(ExampleTitle_1);
        if(ExampleTitle_1.isEmpty()){
            ExampleTitle_1Text.setVisibility(View.GONE);
        }

        ExampleDetails_1Text.setText(ExampleDetails_1);
        FormulaTitle_2Text.setText(FormulaTitle_2);
        if(FormulaTitle_2.isEmpty()){
            FormulaTitle_2Text.setVisibility(View.GONE);
        }

        Formula_2Text.setText(Formula_2);
        ExampleTitle_2Text.setText(ExampleTitle_2);
        if(ExampleTitle_2.isEmpty()){
            ExampleTitle_2Text.setVisibility(View.GONE);
        }

        ExampleDetails_2Text.setText(ExampleDetails_2);
        FormulaTitle_3Text.setText(FormulaTitle_3);
        if(FormulaTitle_3.isEmpty()){
            FormulaTitle_3Text.setVisibility(View.GONE);
        }

        Formula_3Text.setText(Formula_3);
        ExampleTitle_3Text.setText(ExampleTitle_3);
        if(ExampleTitle_3.isEmpty()){
            ExampleTitle_3Text.setVisibility(View.GONE);
        }

        ExampleDetails_3Text.setText(ExampleDetails_3);

    }
    /**
     * The listener fires with the current value and again on every change, and each time it
     * rebuilds the banner. setAndroidContext comes first because the Firebase client needs a
     * context before a reference is made.
     */
    public void BannerFirebase_URL(String url) {
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(url);
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                BannerAd_adUnit = snapshot.getValue(String.class);
                BannerAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    public void BannerAd() {
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // The unit id is the latest value from Firebase, and BANNER_HEIGHT_50 fixes the banner at
        // 50 dp high.
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Set the AdListener.
        AdListener adListener = new AdListener() {
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (!retried) {
                    retried = true;
                    adView.loadAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }

    /**
     * Works like the banner subscription but on the interstitial path: each value rebuilds the
     * interstitial.
     */
    public void InterstitialFirebase_URL(String url) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(url);
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                InterstitialAd_adUnit = snapshot.getValue(String.class);
                InterstitialAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    public void InterstitialAd() {
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                CountAdsClose = 1;
                // Resetting the count starts a new cycle of three presses. Reloading at once means
                // a fresh ad can be ready by the next third press.
                interstitialAd.loadAd();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (!retried) {
                    retried = true;
                    interstitialAd.loadAd();
                }
                // Logged on every failure, including one that follows the retry.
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
        // The listener is bound by this load call, so the callbacks above belong only to this ad
        // object.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());




    }
    @Override
    protected void onDestroy() {
        // The null checks cover the case where Firebase never delivered an id, so no ad object was
        // ever built.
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
    /**
     * Starting at 1, the first press raises the count to 2 and returns to the list, and the next
     * press raises it to 3 and returns again. On the following press the count is 3: a loaded
     * interstitial is shown and the screen stays until the ad is dismissed. If no ad is loaded,
     * the count goes back to 1 and the screen returns to the list as usual.
     */
    @Override
    public void onBackPressed() {
        if(CountAdsClose==3){
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {

                Intent intent = new Intent(getApplicationContext(), FormulaJsonActivity.class);
                CountAdsClose = 1;
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing FormulaJsonActivity in the task
                // and finishes the activities above it, this one included, instead of stacking a
                // new list on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else {
            CountAdsClose = CountAdsClose + 1;
            Intent intent = new Intent(getApplicationContext(), FormulaJsonActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }
}
