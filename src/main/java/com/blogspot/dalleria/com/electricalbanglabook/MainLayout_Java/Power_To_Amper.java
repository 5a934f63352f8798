/*
 * Calculates a current in amps from a voltage, a second entered value and a power factor, and
 * shows it below the inputs. Three radio buttons pick the formula: for DC the second value is
 * divided by the voltage, for single-phase AC by voltage times power factor, and for three-phase
 * AC by that product times 1.7320508076. The result button checks all three fields before anything
 * is parsed, and the AC and DC buttons switch the power-factor field on or off. Ad unit ids are
 * read from two Firebase realtime database paths, and each value that arrives rebuilds an Audience
 * Network banner or interstitial ad. On back press a loaded interstitial is shown, and dismissing
 * it finishes the activity.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

/**
 * Every view, parsed number and ad object is held in a field, so the click listeners set up in
 * onCreate and the database callbacks all read and write the same shared state.
 */
public class Power_To_Amper extends Activity{
    /**
     * DC, AC_SP and AC_TP choose which formula the result button applies, and clicking Resistance
     * switches to another screen.
     */
    RadioButton DC, AC_SP, AC_TP, Resistance, Current;
    EditText Voltage, Amper, Pfi;
    TextView ResultText, selectedText, voltageText, amperText, pfiText, pfiLast;
    Button resultButton, clearButton;
    /**
     * Raw text read from the fields on each result press, checked as a number before any parsing
     * happens.
     */
    String emptyVoltage,  emptyAmper, emptyPfi, resultText;
    /**
     * These boxed doubles are overwritten on each press, and only the values the checked formula
     * needs are parsed.
     */
    Double voltage, amper, Finalresult, pif, resultDuble, TPdouble1, TPdouble2, TPdouble3;
    /**
     * These ad unit ids are replaced each time the database delivers a new value for their path.
     */
    String BannerAd_adUnit , InterstitialAd_adUnit;
    private AdView adView;
    private final String TAG = "BasicElectricalDetailsActivity";
    private InterstitialAd interstitialAd;
    /**
     * The references and listeners are kept so onDestroy can detach exactly the listeners that
     * were added.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power__to__amper);

        // The ad SDK is set up before the database readers start, because their callbacks
        // construct ad objects.
        AudienceNetworkAds.initialize(this);

        BannerFirebase_URL("https://demo-app.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://demo-app.example/FaceBookADS/InterstitialAd");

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
        DC = findViewById(R.id.DC_radiobutton);
        AC_SP = findViewById(R.id.AC_SP_radiobutton);
        AC_TP = findViewById(R.id.AC_TP_radiobutton);
        resultButton = findViewById(R.id.resultButton);
        clearButton = findViewById(R.id.clearButton);
        Resistance = findViewById(R.id.ResistanceSelected);
        Current = findViewById(R.id.amperSelected);

        //Custom Font Typeface
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(font);

        //Clear Button
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Set The EditText field empty
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                Pfi.getText().clear();
                // Clearing puts back the default power factor of 0.8, the same value the AC
                // buttons fill in, whichever button is checked.
                Pfi.setText("0.8");
                ResultText.setVisibility(View.INVISIBLE);
            }
        });

        //Visible & Invisible the Result TextView
        ResultText.setVisibility(View.INVISIBLE);

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        //Call the closeKeyBoard method for turn off the keyboard in Android
                        closekeyboard();
                        ResultText.setVisibility(View.VISIBLE);
                        // The text already shown is captured before a new result is written, and
                        // the branches below write it back before the new value replaces it.
                        resultText = ResultText.getText().toString();

                        // The flip turns the view from 0 to 360 degrees about its X axis over 1.5
                        // s. It starts before validation, so it also plays when a field is then
                        // rejected.
                        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 360.0f);
                        int anim_duration = 1500;
                        animator.setRepeatCount(0);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setDuration(anim_duration);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                final float progress = (float) animation.getAnimatedValue();
                                ResultText.setRotationX(progress);
                            }
                        });
                        animator.start();

                        //Getting the EditText field value on String.
                        emptyVoltage = Voltage.getText().toString();
                        // A field that is empty or holds no number, such as whitespace or a lone
                        // point, counts as empty, so parseDouble below always reads a number.
                        if (!CustomRangeInputFilter.isNumber(emptyVoltage)) {
                            ResultText.setVisibility(View.INVISIBLE);
                            EmptyDailog();
                            return;
                        }

                        emptyAmper = Amper.getText().toString();
                        // Fields are checked in the order voltage, second value, power factor. The
                        // first failure hides the result and returns, so at most one dialog
                        // appears per press.
                        if (!CustomRangeInputFilter.isNumber(emptyAmper)) {
                            ResultText.setVisibility(View.INVISIBLE);
                            EmptyDailog();
                            return;
                        }

                        emptyPfi = Pfi.getText().toString();
                        // The power factor is required even for DC, whose formula never reads it.
                        // Clicking DC fills it with 1, so this check passes.
                        if (!CustomRangeInputFilter.isNumber(emptyPfi)) {
                            ResultText.setVisibility(View.INVISIBLE);
                            EmptyDailog();
                            return;
                        }

                //AMPS DC Connection
                if (DC.isChecked()) {
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()) {
                        ResultText.setVisibility(View.VISIBLE);
                    }
                    //Converting String To Double
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());

                    // Example: 1000 over 230 V gives 4.3478..., shown as 4.348 A. These are
                    // doubles, so a voltage of 0 gives an infinite quotient instead of throwing.
                    Finalresult = amper / voltage;
                    animResulte();
                    // The pattern #.### keeps up to three decimals and drops trailing zeros, so
                    // 2.5 prints as 2.5 and 4.3478 prints as 4.348.
                    DecimalFormat dft = new DecimalFormat("#.###");
                    ResultText.setText(dft.format(Finalresult) + " A");
                    // The power-factor field stays locked after a DC result until either AC button
                    // is clicked.
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);

                //AMPS Single Phase AC Connection
                } else if (AC_SP.isChecked()) {
                    //Converting String To Double
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    pif = Double.parseDouble(Pfi.getText().toString());

                    // Example: 230 V times 0.8 gives 184, and 1000 / 184 = 5.43478..., shown as
                    // 5.435 A.
                    resultDuble = voltage * pif;
                    Finalresult = amper / resultDuble;
                    animResulte();
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()) {
                        ResultText.setVisibility(View.VISIBLE);
                    }
                    DecimalFormat dft = new DecimalFormat("#.###");
                    ResultText.setText(dft.format(Finalresult) + " A");

                //AMPS Three Phase AC Connection
                } else if (AC_TP.isChecked()) {
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()) {
                        ResultText.setVisibility(View.VISIBLE);
                    }

                    //Converting String To Double
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    pif = Double.parseDouble(Pfi.getText().toString());

                    // Example: 0.8 × 1.7320508076 × 400 V = 554.256..., and 5000 / 554.256 gives
                    // 9.021 A.
                    TPdouble1 = pif * 1.7320508076 * voltage;
                    Finalresult = amper / TPdouble1;
                    animResulte();

                    DecimalFormat dft = new DecimalFormat("#.###");
                    ResultText.setText(dft.format(Finalresult) + " A");
                }

            }
        });

        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is changed only when this button ends up checked after the click.
                boolean checkedInd = ((RadioButton) view).isChecked();
                if (checkedInd) {
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                    pfiText.setEnabled(false);
                    pfiLast.setEnabled(false);
                    // DC fills in 1 so the field still passes the number check on the result
                    // button.
                    Pfi.setText("1");

                }
            }
        });

        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checkedInd = ((RadioButton) view).isChecked();
                if (checkedInd) {
                    Pfi.setEnabled(true);
                    // The input type and focus flags are restored here because the DC button and
                    // the DC branch turned focus off.
                    Pfi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    Pfi.setFocusable(true);
                    Pfi.setFocusableInTouchMode(true);
                    pfiText.setEnabled(true);
                    pfiLast.setEnabled(true);
                    Pfi.setText("0.8");
                }
            }
        });

        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checkedInd = ((RadioButton) view).isChecked();
                if (checkedInd) {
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

        //RadioButton For Change The Layout Design is Click Or not
        Resistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean checkedInd = ((RadioButton) view).isChecked();
                if (checkedInd) {
                    // The resistance-based screen opens on top, and this activity stays underneath
                    // it in the back stack.
                    Intent intent = new Intent(Power_To_Amper.this, Resistance_To_Amper.class);
                    startActivity(intent);
                }
            }
        });

    }



    //This Method is Responsible for Turn off the keyboard after press result button
    private void closekeyboard() {
        //stop the virtual keyboard from appearing
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }


    //Facebook Banner Ad
    public void loadBannerADS() {

        // Instantiate an AdView object.
        adView = new AdView(this, getResources().getString(R.string.EC_BannerAds), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_ADS);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    //User Input Empty Massage Dialog.
    private void EmptyDailog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the layout gets parameters, and attachToRoot false
        // leaves adding the view to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        TextView explain = dialogView.findViewById(R.id.Dailogtitle);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        explain.setTypeface(font);

        final AlertDialog alertDialog = builder.create();
        // The dialog cannot be cancelled, so only the finish button below closes it.
        alertDialog.setCancelable(false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        Button finishButton = dialogView.findViewById(R.id.Dialogfinish);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    //When Result Calculator come then this animation is Call
    private void animResulte() {
        // This plays the anim resource on the result view, in addition to the X-axis rotation
        // started by the result button.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim);
        ResultText.startAnimation(animation);
    }


    //FaceBook Ads

    //Banner Ad from Firebase Real Time Database
    public void BannerFirebase_URL(String url) {
        // The legacy Firebase client needs an Android context before a reference is created.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(url);
        // addValueEventListener delivers the current value and then every change, so each update
        // of the stored id rebuilds the banner.
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                BannerAd_adUnit = dataSnapshot.getValue(String.class);
                BannerAd();
            }
            // A cancelled read is ignored, so no banner is built until a value arrives.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    //Banner Ad Method
    public void BannerAd() {
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // Instantiate an AdView object.
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Clearing the container first keeps only one banner view in it when a new id arrives.
        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        // A new listener, and with it a fresh retry flag, is made for every banner that is built.
        AdListener adListener = new AdListener() {
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load, request it again once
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
        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    //Interstitial AD from Firebase real time Database
    public void InterstitialFirebase_URL(String url) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(url);
        // As with the banner, the current value and every later change each rebuild the
        // interstitial.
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
    //Interstitial Ad
    public void InterstitialAd() {
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Instantiate an InterstitialAd object.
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
                interstitialAd.loadAd();
                finish();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load, request a fresh Interstitial once
                if (!retried) {
                    retried = true;
                    interstitialAd.loadAd();
                }
                // The error is logged on every failure, whether a retry was made or not.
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
        // Request an ad

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    @Override
    protected void onDestroy() {
        // The ads are released first, and the listeners are then removed so no later database
        // value builds a new ad after destroy.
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
        // Back shows a ready interstitial instead of leaving, and its dismiss callback then
        // finishes the activity. With none loaded, back behaves normally.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

}
