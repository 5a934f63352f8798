/*
 * Computes a voltage from three numeric inputs and shows it in an animated result view, and reads
 * the ids of a banner ad and an interstitial ad from two Firebase locations. onCreate binds the
 * views, wires the three mode radio buttons (DC, single-phase AC, three-phase AC) and starts two
 * Firebase listeners, each of which rebuilds its ad through BannerAd or InterstitialAd whenever a
 * value arrives. The result button checks all three fields, then divides the first field by the
 * second, by the second times the power factor, or by the second times 1.7320508076 times the
 * power factor, depending on the checked mode. A back press shows a loaded interstitial instead of
 * leaving, and dismissing that ad finishes the screen. onDestroy releases both ads and detaches
 * both listeners.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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

public class Power_To_Voltage extends Activity {
    /**
     * Ad unit ids as last read from Firebase. BannerAd and InterstitialAd build their ads from
     * these, and each listener assigns its id just before calling its builder.
     */
    String InterstitialAd_adUnit;
    String BannerAd_adUnit;
    private InterstitialAd interstitialAd;
    /**
     * Kept together with their listeners so that onDestroy can detach exactly the listeners that
     * onCreate added.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    /**
     * Holds whichever banner was built last, by BannerAd or by loadBannerADS; onDestroy releases
     * only this one.
     */
    private AdView adView;
    private static  int CountAdsClose = 1;
    EditText Voltage, Amper, Pfi;
    String emptyVoltage, emptyAmper, emptyPfi;
    String resultText;
    TextView voltageText, amperText, pfiText, pfiLast, selectedText;
    RadioButton DC, AC_SP,AC_TP,Resistance,Current,Power;
    /**
     * Parse results reused across clicks; each branch overwrites the values it reads before using
     * them.
     */
    Double voltage,amper, pif, resultDuble, Finalresult, TPdouble1, TPdouble2, TPdouble3;
    Button resultButton, clearButton;
    TextView ResultText;
    private final String TAG = "BasicElectricalDetailsActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power__to__voltage);



        // The ad SDK is initialised before either Firebase listener can build an ad.
        AudienceNetworkAds.initialize(this);

        BannerFirebase_URL("https://ads-config.example/FaceBookADS/BannerAd");

        InterstitialFirebase_URL("https://ads-config.example/FaceBookADS/InterstitialAd");

        //Voltage
        Voltage = findViewById(R.id.Vlotage_EditText);

        //Current
        Amper = findViewById(R.id.AMPS_EditText);

        //pfi
        Pfi = findViewById(R.id.powerFactor_EditText);
        // Only the power factor field gets a range filter, built with the bounds 0.0 and 1.0; the
        // isNumber checks in the result button still guard all three fields.
        Pfi.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0, 1.0)});

        ResultText = findViewById(R.id.resultTextView);

        selectedText = findViewById(R.id.selectedText);
        voltageText = findViewById(R.id.voltageText);
        amperText = findViewById(R.id.amperText);
        pfiText = findViewById(R.id.pfiText);
        pfiLast = findViewById(R.id.pfiLast);

        DC = findViewById(R.id.DC_radiobutton);
        AC_SP = findViewById(R.id.AC_SP_radiobutton);
        AC_TP = findViewById(R.id.AC_TP_radiobutton);

        //Button Start
        resultButton = findViewById(R.id.resultButton);
        clearButton = findViewById(R.id.clearButton);


        //select Formula
        Resistance = findViewById(R.id.ResistanceSelected);
        Current = findViewById(R.id.amperSelected);
        Power = findViewById(R.id.PowerSelected);


        //Bangla Font
        Typeface bangla = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(bangla);

        // Clearing resets the power factor to 0.8 whatever mode is checked, so in DC mode the
        // locked field then shows 0.8 instead of the 1 written by the DC button; the DC branch
        // does not read that field.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                Pfi.getText().clear();
                Pfi.setText("0.8");

                ResultText.setVisibility(View.INVISIBLE);

            }
        });

        // The result view starts hidden, and only the result button shows it.
        ResultText.setVisibility(View.INVISIBLE);

        //Button
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closekeyboard();


                ResultText.setVisibility(View.VISIBLE);

                // Captures the previous result text before any branch writes a new one; each
                // branch puts it back briefly and then overwrites it with the new value.
                resultText = ResultText.getText().toString();


                //rotate Animation Result Text
                ValueAnimator flipAnimator = ValueAnimator.ofFloat(0f, 360.0f);
                flipAnimator.setRepeatCount(0);
                flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                flipAnimator.setDuration(1500);
                flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float mRotation = (float) animation.getAnimatedValue();
                        ResultText.setRotationX(mRotation);
                    }
                });

                flipAnimator.start();


                // All three fields must hold a number before any branch runs; an empty field or a
                // lone point counts as empty.
                emptyVoltage = Voltage.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyVoltage)) {
                    ResultText.setVisibility(View.INVISIBLE);

                    EmptyDailog();
                    return;
                }

                emptyAmper = Amper.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyAmper)) {
                    ResultText.setVisibility(View.INVISIBLE);

                    EmptyDailog();
                    return;
                }
                emptyPfi = Pfi.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyPfi)) {
                    ResultText.setVisibility(View.INVISIBLE);

                    EmptyDailog();
                    return;
                }

                // The checked mode picks the formula. If none of the three is checked, no branch
                // runs and the view stays visible with its earlier text.
                if (DC.isChecked()){

                    ResultText.setText(resultText);
                    if (resultText.isEmpty()){
                        ResultText.setVisibility(View.VISIBLE);
                    }

                    //DC Power
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    // Example: 1000 and 5 give 200, shown as "200 V". A zero second field gives
                    // Infinity, or NaN for 0/0, which DecimalFormat prints with its infinity or
                    // NaN symbol.
                    Finalresult = voltage/amper;
                    animResulte();
                    // "#.###" keeps at most three decimals and drops trailing zeros, so 12.5 shows
                    // as 12.5 and 1/3 shows as 0.333.
                    DecimalFormat df = new DecimalFormat("#.###");
                    ResultText.setText(df.format(Finalresult) + " V");

                    // Locks the power factor field after a DC result, the same way the DC button
                    // does.
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);


                }
                else if (AC_SP.isChecked()) {

                    //Single Phase
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    pif = Double.parseDouble(Pfi.getText().toString());
                    resultDuble = amper*pif;
                    // Example: 1000, 5 and 0.8 give 5 × 0.8 = 4, then 1000 / 4 = 250, shown as
                    // "250 V".
                    Finalresult = voltage/resultDuble;

                    animResulte();
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()){

                        ResultText.setVisibility(View.VISIBLE);
                    }

                    DecimalFormat df = new DecimalFormat("#.###");
                    ResultText.setText(df.format(Finalresult) + " V");


                }

                else if (AC_TP.isChecked()){

                    //Three Phase
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()){

                        ResultText.setVisibility(View.VISIBLE);
                    }


                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    pif = Double.parseDouble(Pfi.getText().toString());
                    // Example: 1000, 5 and 0.8 give 5 × 1.7320508076 × 0.8 ≈ 6.9282, then 1000 /
                    // 6.9282 ≈ 144.33757, shown as "144.338 V".
                    TPdouble1 = amper*1.7320508076*pif;
                    Finalresult = voltage/TPdouble1;

                    animResulte();
                    DecimalFormat df = new DecimalFormat("#.###");
                    ResultText.setText(df.format(Finalresult) + " V");


                }

            }
        });



        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((RadioButton) v).isChecked();
                if (checked)
                {
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                    pfiText.setEnabled(false);
                    pfiLast.setEnabled(false);
                    // The result button checks all three fields before any mode runs, so DC writes
                    // 1 into the locked power factor field to keep that check passing.
                    Pfi.setText("1");

                }
            }
        });

        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((RadioButton) v).isChecked();
                if (checked)
                {
                    // The AC modes unlock the field and restore decimal input and touch focus,
                    // undoing the DC lock. Each mode writes its own default factor, 0.9 here and
                    // 0.8 for three-phase, replacing whatever the user typed.
                    Pfi.setEnabled(true);
                    Pfi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    Pfi.setFocusable(true);
                    Pfi.setFocusableInTouchMode(true);
                    pfiText.setEnabled(true);
                    pfiLast.setEnabled(true);
                    Pfi.setText("0.9");
                }
            }
        });

        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((RadioButton) v).isChecked();
                if (checked)
                {
                    Pfi.setEnabled(true);
                    Pfi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    Pfi.setFocusable(true);
                    Pfi.setFocusableInTouchMode(true);
                    pfiText.setEnabled(true);
                    pfiLast.setEnabled(true);
                    Pfi.setText("0.8");
                }
            }
        });


        //Current
        Current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                boolean checked = ((RadioButton) v).isChecked();
                if (checked)
                {

                    // Opens the related calculator on top of this one. This screen is not
                    // finished, so going back returns here.
                    Intent intent = new Intent(Power_To_Voltage.this, Amper_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });

        //Resistance
        Resistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                boolean checked = ((RadioButton) v).isChecked();
                if (checked)
                {
                    // Follows the same pattern as the current option, here for the resistance
                    // calculator.
                    Intent intent = new Intent(Power_To_Voltage.this, Resistance_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });





    }
    /**
     * Does nothing when no view holds focus; otherwise it hides the soft keyboard using that
     * view's window token.
     */
    private void closekeyboard() {
        //        Hide the soft keyboard if a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager keyBoard = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            keyBoard.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }


    /**
     * Builds a banner from the EC_BannerAds string resource into the banner_ADS container,
     * separate from the Firebase-driven banner. It overwrites the adView field without releasing
     * the banner held there.
     */
    public void loadBannerADS(){

        //        AD Banner

        adView = new AdView(Power_To_Voltage.this,
                getResources().getString(R.string.EC_BannerAds), AdSize.BANNER_HEIGHT_50);
        LinearLayout BannerContainer_ADS = findViewById(R.id.banner_ADS);
        BannerContainer_ADS.addView(adView);
        adView.loadAd();
    }

    //Emty Dailog
    private void EmptyDailog(){

        // Shows a modal notice for an empty or non-numeric field. Inflating against the content
        // view supplies layout params without attaching the view, and because the dialog is not
        // cancelable, only the Dialogfinish button closes it.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(Power_To_Voltage.this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(Power_To_Voltage.this);
        builder.setView(dialogView);

        //        Set dialog title bangla Font
        Typeface EmptyTypeface = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        TextView Dailogtitle = dialogView.findViewById(R.id.Dailogtitle);
        Dailogtitle.setTypeface(EmptyTypeface);

        final  AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // The transparent window background lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        //        Button
        Button dialogFinish = dialogView.findViewById(R.id.Dialogfinish);
        dialogFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View dailogView) {
                alertDialog.dismiss();
            }

        });


    }

    private void animResulte(){

        // Runs on top of the rotation started by the click; startAnimation replaces any earlier
        // view animation on ResultText.
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.anim);
        ResultText.startAnimation(myanim);
    }


    //Facebook ADS
    //FireBase
    public void BannerFirebase_URL(String BannerfirebaseURL){
        // The Firebase client needs the Android context set before a reference is created.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(BannerfirebaseURL);

        // Fires with the current value and again on every change, and each time it rebuilds the
        // banner with the new id. A cancelled read leaves the banner as it is.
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
     * Reads BannerAd_adUnit, which the Firebase listener assigns just before calling this method.
     */
    public void BannerAd(){


        // Each call replaces the adView field and the banner in banner_container: the old one is
        // released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(Power_To_Voltage.this,
                BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);
        // This banner goes into banner_container, unlike loadBannerADS, which uses banner_ADS.
        LinearLayout BannerContainer_ADS = findViewById(R.id.banner_container);
        BannerContainer_ADS.removeAllViews();
        BannerContainer_ADS.addView(adView);
        adView.loadAd();

        // The retry flag lives in this listener instance, so each rebuilt banner gets its own
        // single retry.
        AdListener BannerlisenerAd = new AdListener() {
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

        // This load attaches the listener whose onError drives the single retry.
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(BannerlisenerAd)
                .build());
    }

    public void InterstitialFirebase_URL(String firebaseURL){
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(firebaseURL);

        // Fires on the initial value and on every change. Each time, a new InterstitialAd replaces
        // the field once the old one is destroyed.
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
     * Called from the Firebase listener after InterstitialAd_adUnit is set. The ad is only loaded
     * here; onBackPressed is what shows it.
     */
    public void InterstitialAd(){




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

            // Dismissal finishes the screen, which completes the back step that onBackPressed
            // replaced with the ad.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                finish();

                interstitialAd.loadAd();
                Log.e(TAG, "Interstitial ad dismissed.");


            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            // Each listener, and so each newly built interstitial, gets one retry. The error is
            // logged on every failure, whether retried or not.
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

        // The listener is attached only through this config; the reloads inside the callbacks
        // reuse the same ad object.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Releases whichever ads the last builds left in the fields before the listeners are
        // detached.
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
        // Show the ad if it is loaded, otherwise go back
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Once shown, the back step waits for the dismissal callback, which finishes the
            // screen. An ad that has not loaded, or is missing, lets back work normally.
            interstitialAd.show();
        }
        else {
            super.onBackPressed();

        }
    }

}
