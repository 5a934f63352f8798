/*
 * Computes a power value from two typed numbers and shows it with animations, while following
 * banner and interstitial ad unit ids stored in a Firebase database and building ads from them.
 * onCreate wires the views and starts both Firebase listeners, and each id value that arrives
 * rebuilds its ad through BannerAd or InterstitialAd. The result button checks both fields and,
 * when the Resistance option is checked, squares the first value, divides it by the second and
 * prints the result in W or KW. Back press shows a loaded interstitial first; its dismissal, like
 * a back press with no ad ready, returns to MyCalculator, and onDestroy releases the ads and
 * detaches the listeners.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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

import java.text.DecimalFormat;

public class Resistance_To_watt extends Activity {
    //-----------------Banner Ad-----------------------//
    private AdView adView;
    /**
     * Drives the flip of the result; a new animator is assigned on every result press.
     */
    ValueAnimator valueAnimator;
    //<-------------Banner Ad Unit------------>//
    String BannerAd_adUnit;
    /**
     * Both unit ids are filled only by the Firebase callbacks and are null until the first value
     * arrives.
     */
    String InterstitialAd_adUnit;

    //<-------------Ad---------------->//
    private InterstitialAd interstitialAd;
    /**
     * Kept with their listeners so onDestroy can detach them; both are assigned in onCreate.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    /**
     * Tag used for the interstitial log lines.
     */
    private final String TAG = "BasicElectricalDetailsActivity";
    private static int CountAdsClose = 1;
    RadioButton DC, AC_SP, AC_TP, Resistance, Current;
    EditText Voltage, Amper;
    TextView ResultText, voltageText, amperText,pfiText, pfiLast,selectedText;
    Button resultButton, clearButton;
    /**
     * resultText holds the text the result view showed at the start of a press.
     */
    String emptyVoltage, emptyAmper,emptyPfi ,resultText;
    /**
     * Boxed working values of the last calculation; Finalresult holds the quotient before the unit
     * is chosen.
     */
    Double amper, voltage, voltageMultipul, Finalresult, pif;
    EditText Pfi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistance__to_watt);

        //****---- banner ads ---****//
       AudienceNetworkAds.initialize(this);
        //<---------Banner Ads firebase------>//
        String BannerAdADS = "https://calculator-app.example/FaceBookADS/BannerAd";
        // setContentView must run before this call, because the banner callback looks up its
        // container in this layout.
        BannerFirebase_URL(BannerAdADS);
        //---------Interstitial ads----------//
        String InterstitialAdsad = "https://calculator-app.example/FaceBookADS/InterstitialAd";
        InterstitialFirebase_URL(InterstitialAdsad);

        Voltage = findViewById(R.id.Vlotage_EditText);
        Amper = findViewById(R.id.AMPS_EditText);
        Pfi = findViewById(R.id.powerFactor_EditText);
        Pfi.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0, 1.0)});

        ResultText = findViewById(R.id.resultTextView);
        selectedText = findViewById(R.id.selectedText);

        voltageText = findViewById(R.id.voltageText);
        amperText = findViewById(R.id.amperText);
        pfiText = findViewById(R.id.pfiText);
        pfiLast = findViewById(R.id.pfiLast);
        //-----------------------Radio Button-----------------------//
        DC = findViewById(R.id.DC_radiobutton);
        AC_SP = findViewById(R.id.AC_SP_radiobutton);
        AC_TP = findViewById(R.id.AC_TP_radiobutton);
        //----------------------Button-------------------------------//
        resultButton = findViewById(R.id.resultButton);
        clearButton = findViewById(R.id.clearButton);
        //-----------------------------Top Radio Button---------------//
        Resistance = findViewById(R.id.ResistanceSelected);
        Current = findViewById(R.id.amperSelected);
        //-------------------entext text font bangla-----------//
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(font);
        //-----------------Clear Button--------------------------//
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties all three inputs and hides the result, but it does not
                // re-enable a power factor field locked by an earlier calculation.
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                Pfi.getText().clear();
                ResultText.setVisibility(View.INVISIBLE);
            }
        });
        //---------------------Result Button-----------------------//
        ResultText.setVisibility(View.INVISIBLE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closekeyboard();
                ResultText.setVisibility(View.VISIBLE);
                // The old text is captured before any check, so a failed check leaves it untouched
                // in the view.
                resultText = ResultText.getText().toString();
                //<------------------------Animation----------------------->//
                valueAnimator = ValueAnimator.ofFloat(0,360);
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofFloat produces Float values, so this cast holds for every update.
                        float progress = (float) animation.getAnimatedValue();
                        ResultText.setRotationX(progress);
                    }
                });
                valueAnimator.start();

                //------------------Emply Dailog EditText Chacking-------------------//
                emptyVoltage = Voltage.getText().toString();
                // An empty field, or one that holds no number, counts as missing. Voltage is
                // checked first, so at most one dialog opens per press.
                if (!CustomRangeInputFilter.isNumber(emptyVoltage)) {
                    // Undoes the setVisibility(VISIBLE) above so no stale result stays on screen
                    // behind the dialog.
                    ResultText.setVisibility(View.INVISIBLE);
                    EmptyDailog();

                } else {
                    emptyAmper = Amper.getText().toString();
                    if (!CustomRangeInputFilter.isNumber(emptyAmper)) {
                        ResultText.setVisibility(View.INVISIBLE);
                        EmptyDailog();

                    }else {
                        //----------------------Resistance Checked------------------------//
                        if (Resistance.isChecked()) {
                            //--------------Result Print---------------//
                            ResultText.setText(resultText);
                            if (resultText.isEmpty()) {
                                ResultText.setVisibility(View.VISIBLE);
                            }
                            //-----Resistance---To--Watt----calculation--------------//
                            voltage = Double.parseDouble(Voltage.getText().toString());
                            amper = Double.parseDouble(Amper.getText().toString());
                            voltageMultipul = voltage * voltage;
                            //----------------Final Result---------------//
                            Finalresult = voltageMultipul/amper;
                            //--------------Animation-----------------//
                            animResulte();
                            //----------------Result Print---------------//
                            double kilowatts = (Math.abs(Finalresult) / 1000);
                            // The unit is picked from the magnitude, so the sign plays no part. 36
                            // gives 0.036 < 1 and prints "36 W"; 230 and 50 give 52900 / 50 =
                            // 1058, then 1.058 >= 1 and "1.058 KW". A second value of zero gives
                            // an infinite quotient, which takes the KW branch.
                            if (kilowatts < 1) {
                                //----show in W--//
                                resultText = ResultText.getText().toString();
                                // The pattern keeps at most three decimals and drops trailing
                                // zeros, so 36.0 prints as "36".
                                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                                ResultText.setText(decimalFormat.format(Finalresult) + " W");

                            } else {
                                //----show in KW---------//
                                resultText = ResultText.getText().toString();
                                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                                ResultText.setText(decimalFormat.format((Finalresult) / 1000) + " KW");
                            }
                            //---------------power factor locked after calculation-----------------------------//
                            Pfi.setEnabled(false);
                            Pfi.setFocusable(false);

                            //--------------End Result Print---------------//
                        }

                    }

                }
            }
        });

        //----------------------Radio To Ac---------------------------//
        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton radioButton = (RadioButton) v;
                boolean state = radioButton.isChecked();
            }
        });
        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton radioButton = (RadioButton) v;
                boolean state = radioButton.isChecked();


            }
        });
        //------------------three Phesh  (AC3P)------------------//
        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton radioButton = (RadioButton) v;
                boolean state = radioButton.isChecked();
            }
        });
        //-------------------------------------ResistanceCheck ? true---------------------------//
        if (Resistance.isChecked()){

            // This block runs once, against the checked state the layout starts with; later clicks
            // on the radio buttons never reach it. With Resistance checked, the supply type
            // options and the power factor are disabled and the factor is fixed at 1.
            DC.setEnabled(false);
            DC.setFocusable(false);
            AC_SP.setEnabled(false);
            AC_SP.setFocusable(false);
            AC_TP.setEnabled(false);
            AC_TP.setFocusable(false);
            Pfi.setEnabled(false);
            Pfi.setFocusable(false);
            pfiText.setEnabled(false);
            pfiLast.setEnabled(false);
            Pfi.setText("1");

        }

        Current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((RadioButton) v).isChecked();
                // Choosing Current applies the same power factor lock, then opens Amper_To_Watt on
                // top of this screen, which stays in the back stack because it is not finished.
                if (checked) {
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                    pfiText.setEnabled(false);
                    pfiLast.setEnabled(false);
                    Pfi.setText("1");
                    Intent intent = new Intent(Resistance_To_watt.this,Amper_To_Watt.class);
                    startActivity(intent);
                }

            }
        });

    }
    //----------------KeyBoard Close------------------//
    private void closekeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the hide call is skipped.
        if(view!=null)
        {
            InputMethodManager methodManager = (InputMethodManager) this
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
    /**
     * Builds a 50 dp banner from the unit id in string resources and puts it in banner_ADS, a path
     * apart from BannerAd, which uses the Firebase id and banner_container.
     */
    public void loadBannerADS() {
        adView = new AdView(this,getResources().getString(R.string.EC_BannerAds),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_ADS);
        adContainer.addView(adView);
        adView.loadAd();
    }
    //-----------------Dailog Empty EditText-----------------//
    private void EmptyDailog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content root only supplies layout params for the inflated view; attachToRoot false
        // leaves attaching it to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        TextView textView =dialogView.findViewById(R.id.Dailogtitle);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        textView.setTypeface(font);
        final AlertDialog alertDialog = builder.create();
        // Not cancelable, so back or a touch outside cannot close it; only the finish button does.
        alertDialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        //------------------Dailog finish-------------------//
        Button buttonfinish = dialogView.findViewById(R.id.Dialogfinish);
        buttonfinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }
    //----------------------animation------------//
    private void animResulte() {

        // Plays the R.anim.anim tween on the result each time a value is printed, on top of the
        // rotation started on the press.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.anim);
        ResultText.startAnimation(animation);
    }
    //----------------Banner Ads firebase URL-------------------//
    public void BannerFirebase_URL(String URL){
        // The Android context must be set before a Firebase reference is created.
        // addValueEventListener fires with the current value and again on every change, replacing the
        // banner each time. A cancelled read leaves no banner.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(URL);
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
    /**
     * Runs on each id value from Firebase and reads the id from BannerAd_adUnit, so that field
     * must be set before the call.
     */
    public void BannerAd () {
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        //---------------Banner Ads-----------//
        // Instantiate an AdView view
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Emptying the container first keeps one banner in it across repeated id updates.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // On a first error, the same AdView requests a new ad straight away.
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
        // Build the config for the ad
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        // Load the ad
        adView.loadAd(loadAdConfig);
    }
    //------------Interstitial AD URL-------------//
    public void InterstitialFirebase_URL(String URL){
        // Same pattern as the banner: the context is set first, then every value rebuilds the
        // interstitial, and a cancelled read leaves none.
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(URL);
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
    /**
     * Rebuilds the interstitial from InterstitialAd_adUnit on each Firebase value and starts
     * loading it; it is only shown from onBackPressed once loaded.
     */
    public void InterstitialAd () {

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
                // Interstitial dismissed callback

                Intent intent = new Intent(getApplicationContext(), MyCalculator.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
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
                // Logs every failure, including the one that follows the single retry.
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

        // Loading starts right away, with the listener attached through the load config.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy; either can still be null if its Firebase value
        // never arrived.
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
    //<<--------on BackPress------>>//

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply finishes this screen. A loaded interstitial is
        // shown and its dismiss callback does the navigation; otherwise MyCalculator opens
        // directly with the same CLEAR_TOP flag.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(getApplicationContext(), MyCalculator.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }



}
