/*
 * Computes voltage from current on a calculator screen. The result button hides the keyboard,
 * flips the result view, and rejects a blank or non-numeric voltage or current field with a
 * dialog. When the Current option is checked, it shows their product with at most three decimals
 * and a V suffix. Clicking the Power or Resistance option opens another screen. Two Firebase value
 * listeners supply ad unit ids, and each change rebuilds the banner or interstitial with the new
 * id; a loaded interstitial is shown on back press, and onDestroy releases both ads and detaches
 * both listeners.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

public class Amper_To_Voltage extends Activity {

    /**
     * Input fields; Pfi holds the power factor, which is reset to 1 and locked whenever the
     * Current or Resistance option starts checked.
     */
    EditText Voltage, Amper,Pfi;
    /**
     * Raw text of the two input fields, read on each result press and checked before any parsing.
     */
    String emptyVoltage, emptyAmper, emptyPfi;
    /**
     * Calculation options; only Current computes on this screen, while clicking Power or
     * Resistance starts another activity.
     */
    RadioButton Current, Power, Resistance;
    /**
     * Supply type choices; their click handlers take no action, and they are disabled when Current
     * or Resistance starts checked.
     */
    RadioButton DC, AC_SP, AC_TP;
    TextView ResultText, selectedText;
    TextView voltageText, amperText, pfiText, pfiLast;
    /**
     * Text the result view held when the button was pressed, captured before the new result
     * replaces it.
     */
    String resultText;
    /**
     * Parsed inputs and the computed product, assigned fresh on each press before use.
     */
    Double voltage, amper, pif, Finalresult, voltageMultipul;
    Button resultButton, clearButton;

    /**
     * Recreated on every result press, so each press runs its own rotation from 0 degrees.
     */
    ValueAnimator valueAnimator;


    //FaceBook Ads
    private static int CountAdsClose = 1;
    /**
     * Current interstitial; replaced each time a new unit id arrives and released in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept as fields so onDestroy can detach the exact listeners that were added.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    private final String TAG = "BasicElectricalDetailsActivity";
    /**
     * Latest interstitial unit id from Firebase, read by InterstitialAd when it builds the ad.
     */
    String InterstitialAd_adUnit;

    /**
     * Banner currently attached to the container; replaced on each new id and released in
     * onDestroy.
     */
    private AdView adView;
    String BannerAd_adUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_amper__to__voltage);

        //FaceBook Ads
        AudienceNetworkAds.initialize(this);
        //Ads Method
        BannerFirebase_URL("https://sample-project.firebaseio.example/FaceBookADS/BannerAd");
        // No ad object is built here; each ad is created only when its listener delivers an id.
        InterstitialFirebase_URL("https://sample-project.firebaseio.example/FaceBookADS/InterstitialAd");

        Voltage = findViewById(R.id.Vlotage_EditText);
        Amper = findViewById(R.id.AMPS_EditText);
        Pfi = findViewById (R.id.powerFactor_EditText);
        // The power factor field gets CustomRangeInputFilter with the bounds 0.0 and 1.00.
        Pfi.setFilters (new InputFilter[]{new CustomRangeInputFilter (0.0,1.00)});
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
        Power = findViewById(R.id.PowerSelected);

        //Add Custom Font for Vold
        Typeface vold =
                Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        // Only the heading gets the bundled font here; the empty-input dialog loads the same asset
        // again for its title.
        selectedText.setTypeface(vold);


        // Clearing empties both inputs and the result, puts the power factor back to 1, and hides
        // the result until the next press.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                Pfi.getText().clear();
                Pfi.setText("1");
                ResultText.setVisibility(View.INVISIBLE);
            }
        });

        // Hidden at start so nothing shows before the first press.
        ResultText.setVisibility(View.INVISIBLE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the result being revealed.
                closekeyboard();
                ResultText.setVisibility(View.VISIBLE);
                resultText = ResultText.getText().toString();

                // One turn of the result view about its X axis: 0 to 360 degrees over 1500 ms,
                // easing in and out, with no repeat. At 750 ms the interpolated fraction is 0.5,
                // so each frame writes 180 degrees to setRotationX and the view is upside down.
                valueAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1500);
                valueAnimator
                        .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation
                                        .getAnimatedValue();
                                ResultText.setRotationX(progress);
                            }
                        });
                valueAnimator.start();
                emptyVoltage = Voltage.getText().toString();
                // A field that is empty or holds no number, such as a lone point, is rejected
                // here, so Double.parseDouble below always reads a number.
                if (!CustomRangeInputFilter.isNumber(emptyVoltage)) {
                    // The result view was made visible above before validation, so it is hidden
                    // again when input is rejected.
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


                // Only the Current option computes; with another option checked the press still
                // animates and validates but leaves the text unchanged.
                if (Current.isChecked() == true) {
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()) {
                        ResultText.setVisibility(View.VISIBLE);
                    }
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());

                    // Voltage times current; 220 and 5 give 1100.0, shown as 1100 V because the
                    // #.### pattern drops trailing zeros, and 1.5 and 2.25 give 3.375 V.
                    Finalresult = voltage * amper;
                    animResulte();
                    ResultText.setText(new DecimalFormat("#.###").format(Finalresult) + " V");
                    // The power factor stays locked because this product does not use it.
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                }
            }
        });


        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RadioButton) v).isChecked() == true) {
                    //do nothing
                }
            }
        });

        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RadioButton) v).isChecked() == true) {
                    //do nothing
                }
            }
        });

        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RadioButton) v).isChecked() == true) {
                    //do nothing
                }
            }
        });

        if (Power.isChecked() == true) {

        }

        // Runs once at creation from the initial checked state: with Current checked, the supply
        // choices and power factor are locked and the factor fixed at 1.
        if (Current.isChecked() == true) {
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
        // With Resistance checked at creation, the same controls are locked and the product of the
        // fields is written to the result view.
        if (Resistance.isChecked() == true) {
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

            ResultText.setText(resultText);
            if (resultText.isEmpty()) {
                ResultText.setVisibility(View.VISIBLE);
            }
            voltage = Double.parseDouble(Voltage.getText().toString());
            amper = Double.parseDouble(Amper.getText().toString());


            Finalresult = voltage * amper;
            animResulte();
            ResultText.setText(new DecimalFormat("#.###").format(Finalresult) + " V");
            Pfi.setEnabled(false);
            Pfi.setFocusable(false);
        }

        // Power opens the power-to-voltage screen; finish is not called, so this activity stays on
        // the back stack beneath it.
        Power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RadioButton) v).isChecked() == true) {
                    Intent intent = new Intent(Amper_To_Voltage.this, Power_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });

        // Resistance opens the resistance-to-voltage screen in the same way, leaving this activity
        // in place.
        Resistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RadioButton) v).isChecked() == true) {
                    Intent intent = new Intent(Amper_To_Voltage.this, Resistance_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });

    }



    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view there
     * is no token, and nothing is done.
     */
    private void closekeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Shows the custom empty-input dialog; with setCancelable(false) it stays until its own button
     * is pressed.
     */
    private void EmptyDailog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view for layout parameters but not attached to it, because
        // the dialog takes the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        TextView Dailogtitle = dialogView.findViewById(R.id.Dailogtitle);
        Typeface fond = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        Dailogtitle.setTypeface(fond);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // A transparent window background replaces the default dialog background, so only the
        // inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        Button Dialogfinish = dialogView.findViewById(R.id.Dialogfinish);
        Dialogfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Plays the animation resource on the result view alongside the rotation that the press
     * started.
     */
    private void animResulte() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim);
        ResultText.startAnimation(anim);

    }

    //FaceBooK Ad Start
    public void BannerFirebase_URL(String URL) {
        // The Firebase client is given a context before any reference is created.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(URL);
        // Fires once with the current value and again on every later change. Each firing runs
        // BannerAd, which replaces the AdView in the container.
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
        // Instantiate an AdView view
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Clearing the container first keeps exactly one banner attached after each rebuild.
        adContainer.removeAllViews();
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        AdListener adListener = new AdListener() {
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // The flag belongs to this listener instance, and each BannerAd call creates a new
                // one, so every rebuilt banner gets its own single retry.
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

    public void InterstitialFirebase_URL(String URL) {

        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(URL);

        // Add listener to interstitialReference for getting changes to entire data tree
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each new id rebuilds the interstitial from scratch, with a new listener.
                InterstitialAd_adUnit = dataSnapshot.getValue(String.class);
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
        // Built with the id most recently delivered by the listener above.
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Resets the shared counter, then reloads so a later back press can show an ad
                // again. The activity closes, completing the back press that showed the ad.
                CountAdsClose = 1;
                interstitialAd.loadAd();
                finish();
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // As with the banner, the retry flag lives in this listener, so each rebuilt
                // interstitial may retry once.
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
        // Loading starts here with the listener attached; onBackPressed shows the ad only once
        // isAdLoaded reports true.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // Either ad may still be null if no id arrived before the screen closed, hence the checks.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The ad ids are followed only while the screen lives.
        bannerReference.removeEventListener(bannerListener);
        // Both references are assigned during onCreate, before any view lookup, so both listeners
        // are detached on destroy.
        interstitialReference.removeEventListener(interstitialListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an ad is loaded, back shows the ad, and the activity closes when it is
        // dismissed. Without a loaded ad, back leaves at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // finish is deferred to onInterstitialDismissed, so the activity stays open until the
            // ad is closed.
            interstitialAd.show();

        } else {
            super.onBackPressed();
        }
    }

}
