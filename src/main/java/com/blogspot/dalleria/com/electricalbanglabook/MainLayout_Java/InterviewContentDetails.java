/*
 * Shows one interview entry passed in through the launching intent: a title, five description
 * texts, a link label, a link, and an image. The image loads over the network behind a blocking
 * progress dialog, and a failed load opens a choice to leave or stay. Meanwhile two Firebase value
 * listeners supply Audience Network ad unit ids, and each value received rebuilds the banner or
 * the interstitial with that id. Back always returns to the E_question screen, and a static
 * counter makes every fourth back press try the interstitial first, with the ad's dismissal
 * finishing that same trip. onDestroy releases both ads and detaches both listeners.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline.E_question;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class InterviewContentDetails extends AppCompatActivity {

    /**
     * Log tag for the interstitial callbacks, taken from the class's simple name.
     */
    private final String TAG = InterviewContentDetails.class.getSimpleName();
    ImageView mainImageview;
    String mainTitleText;
    String mainDescriptionText;
    String secondDescriptionText;
    String fourDescriptionText;
    String fiveDescriptionText;
    String threeDescriptionText;
    String mainWebURLtext;

    String mainWebURL;
    String mainImageURL;

    /**
     * Held in a field so the Picasso callback can close the same dialog that loadImageFromUrl
     * opened.
     */
    private ProgressDialog dialog;
    String BannerAd_adUnit, InterstitialAd_adUnit;

    private AdView adView;
    private InterstitialAd interstitialAd;
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    /**
     * Static, so the count is shared by every instance of this screen and survives it being
     * destroyed and recreated while the process lives. onBackPressed cycles it from 1 to 4, and it
     * returns to 1 after each interstitial trip.
     */
    private  static  int CountAdsClose=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_content_details);

        // The ad SDK is initialized before either Firebase listener can deliver an id and build an
        // ad.
        AudienceNetworkAds.initialize(this);
        BannerFirebase_URL("https://demo-library.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://demo-library.example/FaceBookADS/InterstitialAd");

        // The launching intent must carry extras. Each getString reads one key, and a missing key
        // leaves that field null, which the matching TextView shows as empty text.
        Bundle extras = getIntent().getExtras();
        mainTitleText = extras.getString("title");
        mainDescriptionText = extras.getString("oneDesc");
        secondDescriptionText = extras.getString("twoDesc");
        threeDescriptionText = extras.getString("threeDesc");
        fourDescriptionText = extras.getString("fourDesc");
        fiveDescriptionText = extras.getString("fiveDesc");
        mainWebURLtext = extras.getString("webURLtext");
        mainImageURL = extras.getString("imageURL");
        mainWebURL = extras.getString("webURL");

        mainImageview = findViewById(R.id.mainImage);
       TextView mainTitle = findViewById(R.id.mainTitle);
        TextView mainDescription = findViewById(R.id.mainDescription);
        TextView secondDescription = findViewById(R.id.secondDescription);
        TextView threeDesc = findViewById(R.id.threeDescription);
        TextView fourDescription = findViewById(R.id.fourDescription);
        TextView fiveDescription = findViewById(R.id.fiveDescription);
        TextView webURLtext = findViewById(R.id.webURLtext);
        TextView webURL = findViewById(R.id.webURL);

        mainTitle.setText(mainTitleText);
        mainDescription.setText(mainDescriptionText);
        secondDescription.setText(secondDescriptionText);
        threeDesc.setText(threeDescriptionText);
        fourDescription.setText(fourDescriptionText);
        fiveDescription.setText(fiveDescriptionText);
        webURL.setText(mainWebURL);
        webURLtext.setText(mainWebURLtext);

        Picasso.with(InterviewContentDetails.this).load(mainImageURL).into(mainImageview);
        loadImageFromUrl(mainImageview);
    }
    /**
     * Blocks the screen with a wait dialog until Picasso reports the image as loaded or failed.
     * The launcher icon fills the view while loading and after an error. A failed load, for
     * instance with no network, also raises the internet error dialog.
     */
    private void loadImageFromUrl(final ImageView mainImageview) {
        dialog = new ProgressDialog(InterviewContentDetails.this);
        dialog.show();
        // The wait string is wrapped in b tags so that Html.fromHtml renders it bold.
        dialog.setMessage(Html.fromHtml("<b>"+getString(R.string.waite)+"</b>"));
        // Not cancelable, so back cannot close it; only one of the two callbacks below can.
        dialog.setCancelable(false);
        Picasso.with(InterviewContentDetails.this).load(mainImageURL).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .into(mainImageview,new Callback() {
                    @Override
                    public void onSuccess() {

                        // The isShowing check avoids dismissing a dialog that is already gone.
                        if(dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError() {

                        if(dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                        // The error dialog opens only after the wait dialog is closed, so the two
                        // never show at once.
                        NoInternetConnection();
                    }
                });
    }
    /**
     * Opens the internet error dialog with the rounded RoundShapeTheme style.
     */
    private void NoInternetConnection() {
        int themeResId = R.style.RoundShapeTheme;
        createDialog(themeResId);
    }

    /**
     * Non-cancelable, so the user must pick a button. OK finishes this screen; CANCEL only closes
     * the dialog and leaves the details shown with the fallback image.
     */
    private void createDialog(int themeResId) {
        new MaterialAlertDialogBuilder(InterviewContentDetails.this, themeResId)
                .setIcon(R.drawable.whaticonpreview)
                .setCancelable(false)
                .setTitle("internet error")
                .setMessage("Please check your internet connection and try again...")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        InterviewContentDetails.this.finish();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    /**
     * Binds the Firebase client to this activity. The reference and listener are kept in fields so
     * that onDestroy can detach this same listener.
     */
    public void BannerFirebase_URL(String BannerFirebase)
    {
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(BannerFirebase);
        // Fires once with the stored value and again on every later change to it, and each
        // delivery replaces the banner. A cancelled read leaves the screen without a banner.
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The stored value is read as the banner's ad unit id; a missing value gives null.
                BannerAd_adUnit = dataSnapshot.getValue(String.class);
                BannerAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    /**
     * Builds a banner 50 dp high for the current BannerAd_adUnit and places it in
     * banner_container.
     */
    public void BannerAd()
    {

        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd();
        AdListener adListener = new AdListener() {
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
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
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
    /**
     * Works like BannerFirebase_URL, but for the interstitial: each value replaces
     * InterstitialAd_adUnit and rebuilds the ad.
     */
    public void InterstitialFirebase_URL(String intersitialFirebase)
    {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(intersitialFirebase);
        // Fires with the stored value and again on each change. A cancelled read leaves no
        // interstitial, so the fourth back press falls through to the direct trip to E_question.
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
     * Creates the interstitial for the current id and starts loading it; onBackPressed shows it
     * only once isAdLoaded reports true.
     */
    public void InterstitialAd()
    {
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);
        // Each rebuild creates a fresh listener, so each new ad unit id gets its own single retry.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                interstitialAd.loadAd();
                CountAdsClose=1;
                Intent intent = new Intent(getApplicationContext(), E_question.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                if (!retried) {
                    retried = true;
                    interstitialAd.loadAd();
                }
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    @Override
    protected void onDestroy() {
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

        // Back never calls super; every path opens E_question with CLEAR_TOP, which finishes the
        // activities above it, this one included, when E_question is already in the task. Trace
        // from a count of 1: presses one to three raise it to 2, 3 and 4 and just navigate. The
        // fourth press finds 4 and shows the interstitial, whose dismissal then navigates.
        if (CountAdsClose==4)
        {
            // Both checks are needed: the field stays null until a Firebase value arrives, and a
            // created ad may still be loading or may have failed.
            if (interstitialAd != null  && interstitialAd.isAdLoaded() ) {
                interstitialAd.show();
            } else {
                // With no ad ready at 4, the counter restarts at once so the next cycle tries
                // again after three more presses.
                CountAdsClose=1;
                Intent intent = new Intent(getApplicationContext(), E_question.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        else
        {
            CountAdsClose++;
            Intent intent = new Intent(getApplicationContext(), E_question.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
