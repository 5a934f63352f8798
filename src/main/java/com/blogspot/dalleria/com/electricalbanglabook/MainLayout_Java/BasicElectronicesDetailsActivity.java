/*
 * Shows one entry of up to thirteen title and detail pairs taken from the launching intent's
 * extras, hiding every empty one, and treats a non-empty thirteenth detail as a picture URL that
 * Picasso loads under a progress dialog, with an error dialog if the load fails. Two live Firebase
 * listeners supply the banner and interstitial unit ids, and each value they deliver rebuilds the
 * matching ad. Back presses go to BasicElectronicesRecyclerView, and every third press tries the
 * preloaded interstitial first, using a counter kept across instances. onDestroy releases the ads,
 * the image request, the dialog and both listeners.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BasicElectronicesDetailsActivity extends Activity {
    /**
     * Static, so the count carries over from one instance of this screen to the next. It runs 1,
     * 2, 3: presses made at 1 and 2 add one and leave, and a press made at 3 tries the
     * interstitial. The value goes back to 1 when the ad is dismissed or when none is loaded.
     */
    private static int CountAdsClose = 1;
    private final String TAG = "BasicElectricalDetailsActivity";
    private AdView adView;
    /**
     * Filled only by the Firebase callbacks, and each is read by the AdView or InterstitialAd
     * constructor that runs right after it is set.
     */
    String BannerAd_adUnit, InterstitialAd_adUnit;
    String BasicMainTitle;
    /**
     * Each field is read from the extra whose key is the same as the field name, then shown in the
     * TextView whose id is that name as well.
     */
    String ElBasicTitle_1, ElBasicTitle_2, ElBasicTitle_3, ElBasicTitle_4, ElBasicTitle_5;
    String ElBasicTitle_6, ElBasicTitle_7, ElBasicTitle_8, ElBasicTitle_9, ElBasicTitle_10;
    String ElBasicTitle_11, ElBasicTitle_12, ElBasicTitle_13;
    String ElBasicDetails_1, ElBasicDetails_2, ElBasicDetails_3, ElBasicDetails_4, ElBasicDetails_5;
    String ElBasicDetails_6, ElBasicDetails_7, ElBasicDetails_8, ElBasicDetails_9, ElBasicDetails_10;
    String ElBasicDetails_11, ElBasicDetails_12, ElBasicDetails_13;
    private InterstitialAd interstitialAd;
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    /**
     * Kept in a field so that the image callbacks and onDestroy can close the same dialog that
     * loadImageFromUrl opened.
     */
    private ProgressDialog dialog;
    /**
     * Target of the picture load. It is made visible only when the thirteenth detail is non-empty.
     */
    ImageView imageOne ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_electronices_details);

        // Audience Network is set up here, before the Firebase callbacks below can create any
        // AdView or InterstitialAd.
        AudienceNetworkAds.initialize(this);
        // Both methods only attach listeners and return. The ads are built later, when Firebase
        // delivers each value.
        BannerFirebase_URL("https://app-config.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://app-config.example/FaceBookADS/InterstitialAd");

        // Every one of the 26 keys must be present, because each value read here is used as a
        // String without a null check.
        Bundle bundle = getIntent().getExtras();
        ElBasicTitle_1 = bundle.getString("ElBasicTitle_1");
        ElBasicTitle_2 = bundle.getString("ElBasicTitle_2");
        ElBasicTitle_3 = bundle.getString("ElBasicTitle_3");
        ElBasicTitle_4 = bundle.getString("ElBasicTitle_4");
        ElBasicTitle_5 = bundle.getString("ElBasicTitle_5");
        ElBasicTitle_6 = bundle.getString("ElBasicTitle_6");
        ElBasicTitle_7 = bundle.getString("ElBasicTitle_7");
        ElBasicTitle_8 = bundle.getString("ElBasicTitle_8");
        ElBasicTitle_9 = bundle.getString("ElBasicTitle_9");
        ElBasicTitle_10 = bundle.getString("ElBasicTitle_10");
        ElBasicTitle_11 = bundle.getString("ElBasicTitle_11");
        ElBasicTitle_12 = bundle.getString("ElBasicTitle_12");
        ElBasicTitle_13 = bundle.getString("ElBasicTitle_13");

        ElBasicDetails_1 = bundle.getString("ElBasicDetails_1");
        ElBasicDetails_2 = bundle.getString("ElBasicDetails_2");
        ElBasicDetails_3 = bundle.getString("ElBasicDetails_3");
        ElBasicDetails_4 = bundle.getString("ElBasicDetails_4");
        ElBasicDetails_5 = bundle.getString("ElBasicDetails_5");
        ElBasicDetails_6 = bundle.getString("ElBasicDetails_6");
        ElBasicDetails_7 = bundle.getString("ElBasicDetails_7");
        ElBasicDetails_8 = bundle.getString("ElBasicDetails_8");
        ElBasicDetails_9 = bundle.getString("ElBasicDetails_9");
        ElBasicDetails_10 = bundle.getString("ElBasicDetails_10");
        ElBasicDetails_11 = bundle.getString("ElBasicDetails_11");
        ElBasicDetails_12 = bundle.getString("ElBasicDetails_12");
        ElBasicDetails_13 = bundle.getString("ElBasicDetails_13");


        TextView ElBasicTitle1 = findViewById(R.id.ElBasicTitle_1);
        TextView ElBasicTitle2 = findViewById(R.id.ElBasicTitle_2);
        TextView ElBasicTitle3 = findViewById(R.id.ElBasicTitle_3);
        TextView ElBasicTitle4 = findViewById(R.id.ElBasicTitle_4);
        TextView ElBasicTitle5 = findViewById(R.id.ElBasicTitle_5);
        TextView ElBasicTitle6 = findViewById(R.id.ElBasicTitle_6);
        TextView ElBasicTitle7 = findViewById(R.id.ElBasicTitle_7);
        TextView ElBasicTitle8 = findViewById(R.id.ElBasicTitle_8);
        TextView ElBasicTitle9 = findViewById(R.id.ElBasicTitle_9);
        TextView ElBasicTitle10 = findViewById(R.id.ElBasicTitle_10);
        TextView ElBasicTitle11 = findViewById(R.id.ElBasicTitle_11);
        TextView ElBasicTitle12 = findViewById(R.id.ElBasicTitle_12);
        TextView ElBasicTitle13 = findViewById(R.id.ElBasicTitle_13);

        TextView ElBasicDetails1 = findViewById(R.id.ElBasicDetails_1);
        TextView ElBasicDetails2 = findViewById(R.id.ElBasicDetails_2);
        TextView ElBasicDetails3 = findViewById(R.id.ElBasicDetails_3);
        TextView ElBasicDetails4 = findViewById(R.id.ElBasicDetails_4);
        TextView ElBasicDetails5 = findViewById(R.id.ElBasicDetails_5);
        TextView ElBasicDetails6 = findViewById(R.id.ElBasicDetails_6);
        TextView ElBasicDetails7 = findViewById(R.id.ElBasicDetails_7);
        TextView ElBasicDetails8 = findViewById(R.id.ElBasicDetails_8);
        TextView ElBasicDetails9 = findViewById(R.id.ElBasicDetails_9);
        TextView ElBasicDetails10 = findViewById(R.id.ElBasicDetails_10);
        TextView ElBasicDetails11 = findViewById(R.id.ElBasicDetails_11);
        TextView ElBasicDetails12 = findViewById(R.id.ElBasicDetails_12);
        TextView ElBasicDetails13 = findViewById(R.id.ElBasicDetails_13);
        imageOne = findViewById(R.id.oneImage);

        // Each pair of lines sets the text and then removes the view from the layout (GONE, not
        // INVISIBLE) when the string is empty, so blank slots take up no space. For example, an
        // entry whose titles 9 to 13 are "" shows only eight titles.
        ElBasicTitle1.setText(ElBasicTitle_1);
        if (ElBasicTitle_1.isEmpty()) {
            ElBasicTitle1.setVisibility(View.GONE);
        }
        ElBasicTitle2.setText(ElBasicTitle_2);
        if (ElBasicTitle_2.isEmpty()) {
            ElBasicTitle2.setVisibility(View.GONE);
        }
        ElBasicTitle3.setText(ElBasicTitle_3);
        if (ElBasicTitle_3.isEmpty()) {
            ElBasicTitle3.setVisibility(View.GONE);
        }
        ElBasicTitle4.setText(ElBasicTitle_4);
        if (ElBasicTitle_4.isEmpty()) {
            ElBasicTitle4.setVisibility(View.GONE);
        }
        ElBasicTitle5.setText(ElBasicTitle_5);
        if (ElBasicTitle_5.isEmpty()) {
            ElBasicTitle5.setVisibility(View.GONE);
        }
        ElBasicTitle6.setText(ElBasicTitle_6);
        if (ElBasicTitle_6.isEmpty()) {
            ElBasicTitle6.setVisibility(View.GONE);
        }
        ElBasicTitle7.setText(ElBasicTitle_7);
        if (ElBasicTitle_7.isEmpty()) {
            ElBasicTitle7.setVisibility(View.GONE);
        }
        ElBasicTitle8.setText(ElBasicTitle_8);
        if (ElBasicTitle_8.isEmpty()) {
            ElBasicTitle8.setVisibility(View.GONE);
        }
        ElBasicTitle9.setText(ElBasicTitle_9);
        if (ElBasicTitle_9.isEmpty()) {
            ElBasicTitle9.setVisibility(View.GONE);
        }
        ElBasicTitle10.setText(ElBasicTitle_10);
        if (ElBasicTitle_10.isEmpty()) {
            ElBasicTitle10.setVisibility(View.GONE);
        }
        ElBasicTitle11.setText(ElBasicTitle_11);
        if (ElBasicTitle_11.isEmpty()) {
            ElBasicTitle11.setVisibility(View.GONE);
        }
        ElBasicTitle12.setText(ElBasicTitle_12);
        if (ElBasicTitle_12.isEmpty()) {
            ElBasicTitle12.setVisibility(View.GONE);
        }
        ElBasicTitle13.setText(ElBasicTitle_13);
        if (ElBasicTitle_13.isEmpty()) {
            ElBasicTitle13.setVisibility(View.GONE);
        }

        // Details follow the same rule as the titles, except for the thirteenth, which also
        // controls the picture.
        ElBasicDetails1.setText(ElBasicDetails_1);
        if (ElBasicDetails_1.isEmpty()) {
            ElBasicDetails1.setVisibility(View.GONE);
        }
        ElBasicDetails2.setText(ElBasicDetails_2);
        if (ElBasicDetails_2.isEmpty()) {
            ElBasicDetails2.setVisibility(View.GONE);
        }
        ElBasicDetails3.setText(ElBasicDetails_3);
        if (ElBasicDetails_3.isEmpty()) {
            ElBasicDetails3.setVisibility(View.GONE);
        }
        ElBasicDetails4.setText(ElBasicDetails_4);
        if (ElBasicDetails_4.isEmpty()) {
            ElBasicDetails4.setVisibility(View.GONE);
        }
        ElBasicDetails5.setText(ElBasicDetails_5);
        if (ElBasicDetails_5.isEmpty()) {
            ElBasicDetails5.setVisibility(View.GONE);
        }
        ElBasicDetails6.setText(ElBasicDetails_6);
        if (ElBasicDetails_6.isEmpty()) {
            ElBasicDetails6.setVisibility(View.GONE);
        }
        ElBasicDetails7.setText(ElBasicDetails_7);
        if (ElBasicDetails_7.isEmpty()) {
            ElBasicDetails7.setVisibility(View.GONE);
        }
        ElBasicDetails8.setText(ElBasicDetails_8);
        if (ElBasicDetails_8.isEmpty()) {
            ElBasicDetails8.setVisibility(View.GONE);
        }
        ElBasicDetails9.setText(ElBasicDetails_9);
        if (ElBasicDetails_9.isEmpty()) {
            ElBasicDetails9.setVisibility(View.GONE);
        }
        ElBasicDetails10.setText(ElBasicDetails_10);
        if (ElBasicDetails_10.isEmpty()) {
            ElBasicDetails10.setVisibility(View.GONE);
        }
        ElBasicDetails11.setText(ElBasicDetails_11);
        if (ElBasicDetails_11.isEmpty()) {
            ElBasicDetails11.setVisibility(View.GONE);
        }
        ElBasicDetails12.setText(ElBasicDetails_12);
        if (ElBasicDetails_12.isEmpty()) {
            ElBasicDetails12.setVisibility(View.GONE);
        }

        // The thirteenth detail is both shown as text and used as the picture URL when it is
        // non-empty.
        ElBasicDetails13.setText(ElBasicDetails_13);
        if (ElBasicDetails_13.isEmpty()) {
            ElBasicDetails13.setVisibility(View.GONE);
        }else{
            Picasso.with(this).load(ElBasicDetails_13).into(imageOne);
            // This is the request that carries the placeholder, the error drawable and the
            // callback that closes the progress dialog.
            loadImageFromUrl(ElBasicDetails_13);
            imageOne.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a progress dialog, then loads Url into imageOne. Until the result arrives the
     * placeholder is shown, and it stays there if the load fails. Either callback closes the
     * dialog, and a failure then opens the error dialog.
     */
    private void loadImageFromUrl(String Url) {
        dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setMessage(Html.fromHtml("<b>" + getString(R.string.waite) + "</b>"));
        // Back and outside taps cannot close it, so it stays open until a Picasso callback or
        // onDestroy dismisses it.
        dialog.setCancelable(false);
        Picasso.with(this)
                .load(Url)
                .placeholder(R.mipmap.loadimage)
                .error(R.mipmap.loadimage)
                .into(imageOne, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The isShowing check skips the dismiss if the dialog is already closed.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onError() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Every load failure leads to the same internet error dialog, whatever
                        // caused it.
                        NoInternetConnection();
                    }
                });
    }
    /**
     * Opens the error dialog with the rounded theme.
     */
    private  void NoInternetConnection(){
        createDialog(R.style.RoundShapeTheme);
    }
    /**
     * Builds a non-cancellable Material alert. Both button listeners are empty, so either button
     * only closes the dialog and nothing is retried.
     */
    private void createDialog(int style) {

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this,style)
                .setIcon(R.drawable.whaticonpreview)
                .setCancelable(false)
                .setTitle("internet error")
                .setMessage("Please check your internet connection and try again...")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        dialog.show();
    }

    /**
     * Reads the banner unit id from firebaseURL. The listener stays attached, so onDataChange runs
     * on the first read and again on every later change of the value, until onDestroy. Each run
     * replaces the AdView in the container. onCancelled does nothing, so if the read fails no banner appears.
     */
    public void BannerFirebase_URL(final String firebaseURL){
        // The legacy Firebase client needs a context set before a Firebase reference is created.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(firebaseURL);
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The stored value is read as a String and becomes the banner unit id.
                BannerAd_adUnit = dataSnapshot.getValue(String.class);
                // Runs on the first read and again on every later change, so each run builds a new
                // banner.
                BannerAd();

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /**
     * Builds a 50 dp banner for the current BannerAd_adUnit, puts it in banner_container as that
     * container's only child, and requests an ad.
     */
    public void BannerAd(){
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // The adView field always points at the newest banner, and the retry and onDestroy act on
        // it.
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Add an AdListener to the AdView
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
        // The retried flag belongs to this listener, which is new on every BannerAd call, so a
        // banner built for a later Firebase value gets its own single retry.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Same pattern as the banner: the listener stays attached, and every delivered value rebuilds
     * the interstitial. onCancelled is empty, so if the read fails no interstitial exists and the
     * third back press falls through to plain navigation.
     */
    public void InterstitialFirebase_URL(final String firebaseURL){
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(firebaseURL);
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
     * Creates and preloads an interstitial for the current unit id. Only onBackPressed shows it,
     * and only once isAdLoaded() is true.
     */
    public void  InterstitialAd(){
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Resets the counter and preloads another ad for a later third press, then does
                // the navigation that onBackPressed left to this callback.
                CountAdsClose=1;
                interstitialAd.loadAd();
                Intent i= new Intent(getApplicationContext(),  BasicElectronicesRecyclerView.class);
                // CLEAR_TOP finishes the activities above BasicElectronicesRecyclerView when it is
                // already in the back stack, so this screen does not stay under it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                Log.e(TAG, "Interstitial ad dismissed.");
                // Interstitial dismissed callback
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Requests again after a first failed load, so isAdLoaded() may be true by the next
                // third press.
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

        // This request carries the listener, so the callbacks above apply only to loads started
        // from here.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


    }

    @Override
    protected void onDestroy() {
        // The interstitial is released before the base class tears the activity down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A picture still loading is dropped with its progress dialog, so neither that dialog nor
        // the error dialog is left on a finished screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Stops the Picasso request into imageOne, so its callback does not open a dialog on this
        // screen after it is destroyed.
        Picasso.with(this).cancelRequest(imageOne);
        if (adView != null) {
            adView.destroy();
        }
        // The ad ids are followed only while the screen lives.
        bannerReference.removeEventListener(bannerListener);
        // Both references were set in onCreate, so they are not null here.
        interstitialReference.removeEventListener(interstitialListener);
        super.onDestroy();
    }
    /**
     * Worked sequence with the shared counter at 1: the first press moves it to 2 and leaves, the
     * second moves it to 3 and leaves, and the third shows the ad if it is loaded, otherwise it
     * resets to 1 and leaves.
     */
    @Override
    public void onBackPressed() {
        if(CountAdsClose==3){
            // On this branch nothing navigates here: onInterstitialDismissed does the reset and
            // the return to the list once the user closes the ad.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                // When no ad is ready, the counter restarts at 1 and the user leaves without
                // seeing an ad.
                CountAdsClose=1;
                Intent i= new Intent(getApplicationContext(),  BasicElectronicesRecyclerView.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }

        }else {
            // The counter is raised before leaving, so the next instance of this screen sees the
            // new value.
            CountAdsClose++;
            Intent i= new Intent(getApplicationContext(),  BasicElectronicesRecyclerView.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);


        }

    }
}
