package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

/**
 * Shows ten diagram images loaded with Picasso, a banner ad and an interstitial ad. Both ad unit
 * ids are read at runtime from Firebase.
 */
public class tools_b1 extends Activity {
    private final String TAG = "BasicElectricalDetailsActivity";


    // Banner ad properties
    private AdView adView;
    String BannerAd_adUnit;

    // Interstitial ad properties
    private InterstitialAd interstitialAd;
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    String InterstitialAd_adUnit;
    private static int CountAdsClose = 1;

    private ProgressBar progressBar;
    ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9,imageView10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_b1);
        // ---------------Facebook advertisement----
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        // Ad unit ids are read from the Firebase children BannerAd and InterstitialAd
        // Banner Ad UI
        String BannerAd_URL = "https://ads-config.example/FaceBookADS/BannerAd";
        // Only registers a Firebase listener; BannerAd runs later, once Firebase delivers the
        // value.
        BannerFirebase_URL(BannerAd_URL);

        // Interstitial Ad UI
        String InterstitialAd_URL = "https://ads-config.example/FaceBookADS/InterstitialAd";
        InterstitialFirebase_URL(InterstitialAd_URL);
        // -------------------------------



        progressBar=findViewById(R.id.pb);
        imageView1=findViewById(R.id.imageView1);
        imageView2=findViewById(R.id.imageView2);
        imageView3=findViewById(R.id.imageView3);
        imageView4=findViewById(R.id.imageView4);
        imageView5=findViewById(R.id.imageView5);
        imageView6=findViewById(R.id.imageView6);
        imageView7=findViewById(R.id.imageView7);
        imageView8=findViewById(R.id.imageView8);
        imageView9=findViewById(R.id.imageView9);
        imageView10=findViewById(R.id.imageView10);
        //image url
        String[] url = {"https://images.example/diagram_1.jpg","https://images.example/diagram_2.jpg","https://images.example/diagram_3.jpg","https://images.example/diagram_4.jpg","https://images.example/diagram_5.jpg","https://images.example/diagram_6.jpg","https://images.example/diagram_7.jpg","https://images.example/diagram_8.jpg","https://images.example/diagram_9.jpg","https://images.example/diagram_10.jpg"};
        // url[i] goes into imageView(i+1), so url needs at least ten entries or url[9] throws
        // ArrayIndexOutOfBoundsException.
        Picasso.with(this).load(url[0]).into(imageView1);
        Picasso.with(this).load(url[1]).into(imageView2);
        Picasso.with(this).load(url[2]).into(imageView3);
        Picasso.with(this).load(url[3]).into(imageView4);
        Picasso.with(this).load(url[4]).into(imageView5);
        Picasso.with(this).load(url[5]).into(imageView6);
        Picasso.with(this).load(url[6]).into(imageView7);
        Picasso.with(this).load(url[7]).into(imageView8);
        Picasso.with(this).load(url[8]).into(imageView9);
        Picasso.with(this).load(url[9]).into(imageView10);
        // imageView1 is requested again, this time with a callback, so only the first image's
        // result hides the progress bar or brings up the error dialog.
        loadImageFromUrl(url[0]);
    }
    //load the first image with a progress indicator
    private void loadImageFromUrl(String url) {
        // SRC_IN recolours the bar red while keeping the drawable's own shape.
        progressBar.getProgressDrawable().setColorFilter(Color.RED,android.graphics.PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(this).load(url).placeholder(R.mipmap.loadimage).error(R.mipmap.loadimage).into(imageView1, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // Any load failure, not only a lost connection, hides the bar and shows the
                // internet error dialog.
                progressBar.setVisibility(View.GONE);
                NoInternetConnection();
            }
        });
    }

    private void NoInternetConnection() {
        createDialog(R.style.RoundShapeTheme);
    }
    //Dialog for display error message
    private void createDialog(int style) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,style);
        // The dialog cannot be cancelled, so back or an outside tap does not dismiss it. OK closes
        // the activity, and CANCEL only closes the dialog, leaving the placeholder image in place.
        builder.setIcon(R.drawable.whaticonpreview)
                .setCancelable(false)
                .setTitle("internet error")
                .setMessage("Please check your internet connection and try again...")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        finish();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
    // Banner Ad Start here

    public void BannerFirebase_URL(String url){
        // Banner Ad firebase
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(url);
        // addValueEventListener fires once for the current value and again on every later change.
        // Each call builds a new AdView in place of the old one in banner_container. onCancelled
        // does nothing, so on error no banner is shown.
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue returns null when the node holds no value; BannerAd is called either
                // way.
                BannerAd_adUnit = snapshot.getValue(String.class);
                // Ad show here if Firebase database data exist
                BannerAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }


    // Banner Ad All Information

    public void BannerAd(){
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // BANNER_HEIGHT_50 requests a banner with a fixed height of 50dp.
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // ---------- Load the ad to use adListener ---------
        // Create listener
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
        // ---------- End Load the ad to use adListener --------------

    }
    // ---------- End Load Banner Ad Block--------------

    //InterstitialAd Ad All Information

    public void InterstitialFirebase_URL(String url){
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(url);
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue returns null when the node holds no value; InterstitialAd is called
                // either way, and each later change builds a new InterstitialAd.
                InterstitialAd_adUnit = snapshot.getValue(String.class);
                // Ad show here if Firebase database data exist
                InterstitialAd();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    public void InterstitialAd(){
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);
        // Create an InterstitialAdLoadConfig by buildLoadAdConfig.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            // Dismissal ends the activity, so the back press that showed the ad still leaves the
            // screen once the ad is closed.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                // finish activity
                interstitialAd.loadAd(); // again ad load here
                finish();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // Until an ad loads, back press behaves normally.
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
        // This only loads the ad; it is shown later, from onBackPressed, and only once isAdLoaded
        // is true.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    // ---------- End Load Interstitial Ad Block--------------

    @Override
    protected void onDestroy() {
        // Stays null until Firebase has delivered an interstitial id, so the check is needed
        // before destroy.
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
        // A loaded interstitial takes the place of the normal back action, and
        // onInterstitialDismissed then finishes the activity. Without a loaded ad, back exits
        // straight away.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }else{
            super.onBackPressed();
            finish();
        }
    }
}
