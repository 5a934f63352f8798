/*
 * Computes an RPM figure from two typed numbers: the Amper field's value times 120, divided by the
 * Voltage field's value. The result shows with up to three decimals, under a flip and a view
 * animation. Both inputs are checked before parsing, and an empty or non-numeric one brings up a
 * custom warning dialog instead. Two Firebase value listeners feed Audience Network ad unit ids,
 * and each value rebuilds the banner or the interstitial. Back shows the interstitial whenever one
 * is loaded, and both back and the ad's dismissal lead to MyCalculator.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class Motor_RPM_Calculetor extends Activity {
    /**
     * Ad unit ids last delivered by the Firebase listeners; null until the first value arrives.
     */
    String InterstitialAd_adUnit,BannerAd_adUnit;

    TextView  ResultText, selectedText, voltageText,
            amperText,pfiText,pfiLast;
    Button   resultButton,clearButton;
    EditText Voltage, Amper,Pfi;
    RadioButton AC_SP,AC_TP,DC;

    String resultText,emptyVoltage,emptyAmper,emptyPfi;


    /**
     * Fixed log tag used by the interstitial callbacks.
     */
    private final String TAG = "BasicElectricalDetailsActivity";
    private AdView adView;
    private InterstitialAd interstitialAd;
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    RadioButton Current,Power,Resistance;

    Double amper,Finalresult,resultDuble,voltage,pif,TPdouble1,TPdouble2,TPdouble3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motor__rpm__calculetor);

        AudienceNetworkAds.initialize(this);
        BannerFirebase_URL("https://demo-library.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://demo-library.example/FaceBookADS/InterstitialAd");

        Voltage =findViewById(R.id.Vlotage_EditText);
        Amper=findViewById(R.id.AMPS_EditText);
        ResultText=findViewById(R.id.resultTextView);
        selectedText=findViewById(R.id.selectedText);

        resultButton=findViewById(R.id.resultButton);
        clearButton=findViewById(R.id.clearButton);

        // Loads the custom font from assets for the selectedText label.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(custom_font);
        // Clears the voltage input and hides the result; the amps input keeps its text.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Voltage.getText().clear();
                ResultText.setText("");
                ResultText.setVisibility(View.INVISIBLE);
            }
        });
        // The result stays hidden until the first calculation.
        ResultText.setVisibility(View.INVISIBLE);
        resultButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Hides the soft keyboard before the result appears.
                                                closekeyboard();
                                                ResultText.setVisibility(View.VISIBLE);
                                                resultText=ResultText.getText().toString();
                                                // Flips the result once around the X axis, from 0 to
                                                // 360 degrees over 1.5 s with ease-in and ease-out;
                                                // a repeat count of 0 means a single run. The flip
                                                // starts before the inputs are checked, so it also
                                                // plays when the result is hidden again below.
                                                ValueAnimator anim = ValueAnimator.ofFloat(00f,360f);
                                                anim.setRepeatCount(0);
                                                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                anim.setDuration(1500);
                                                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                        float ang =(float) animation.getAnimatedValue();
                                                        ResultText.setRotationX(ang);
                                                    }
                                                });
                                                anim.start();
                                                emptyVoltage=Voltage.getText().toString();

                                                // A field that is empty or holds no number, such
                                                // as "." or " ", counts as empty, so parseDouble
                                                // below always reads a number.
                                                if(!CustomRangeInputFilter.isNumber(emptyVoltage)){
                                                    ResultText.setVisibility(View.INVISIBLE);
                                                    EmptyDailog();
                                                }
                                                else {
                                                    // The amps input is read and checked only after the
                                                    // voltage passes, so an empty voltage raises the
                                                    // dialog once without looking at amps.
                                                    emptyAmper=Amper.getText().toString();
                                                    if(!CustomRangeInputFilter.isNumber(emptyAmper)){
                                                        ResultText.setVisibility(View.INVISIBLE);
                                                        EmptyDailog();
                                                    }
                                                    else {
                                                        voltage = Double.parseDouble(Voltage.getText().toString());
                                                        amper = Double.parseDouble(Amper.getText().toString());
                                                        // With 50 in the amps field and 4 in the voltage
                                                        // field: 50 × 120 = 6000, and 6000 / 4 = 1500, shown
                                                        // as "1500 RPM". With 7 volts, 6000 / 7 =
                                                        // 857.142857…, which shows as "857.143 RPM". A
                                                        // voltage of 0 divides a double by zero, which gives
                                                        // Infinity rather than an exception.
                                                        resultDuble = amper * 120;
                                                        Finalresult = resultDuble / voltage;
                                                        animResulte();
                                                        // The pattern "#.###" keeps at most three decimals,
                                                        // drops trailing zeros and rounds half-even.
                                                        ResultText.setText(new DecimalFormat("#.###").format(Finalresult) + " RPM");
                                                    }
                                                }
                                            }
                                        }

        );
    }

    /**
     * Hides the soft keyboard through the window token of whichever view holds focus; with no
     * focused view, nothing happens.
     */
    private void closekeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Warns of an empty input using the emptymassageedittext layout. The layout is inflated
     * against the content view only for its layout parameters and is not attached to it. The
     * window background is made transparent so the layout's own shape shows. The dialog is
     * non-cancelable, so only the Dialogfinish button closes it.
     */
    private void EmptyDailog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        TextView txtDialog=dialogView.findViewById(R.id.Dailogtitle);
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/SolaimanLipi.ttf");

        txtDialog.setTypeface(custom_font);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        alertDialog.show();
        // The button belongs to the inflated view that the dialog shows, so it can be wired after
        // show().
        Button btnAlertYes=dialogView.findViewById(R.id.Dialogfinish);
        btnAlertYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });
    }
    /**
     * Plays the R.anim.anim view animation on the result text, on top of the rotation started on
     * click.
     */
    private void animResulte() {
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.anim);
        ResultText.startAnimation(animation);
    }
    /**
     * Keeps the reference and listener in fields so that onDestroy can detach this same listener.
     */
    public void BannerFirebase_URL(String BannerFirebase) {
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(BannerFirebase);
        // Fires once with the stored value and again on each later change, and each delivery
        // replaces the banner. A cancelled read leaves the screen without a banner.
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
     * Builds a banner 50 dp high for the current BannerAd_adUnit inside banner_container.
     */
    public void BannerAd() {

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
     * Each value replaces InterstitialAd_adUnit and rebuilds the interstitial. A cancelled read
     * leaves none, so back goes straight to MyCalculator.
     */
    public void InterstitialFirebase_URL(String intersitialFirebase) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(intersitialFirebase);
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
    public void InterstitialAd() {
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

        // There is no counter here: every back press shows the interstitial when one is loaded.
        // The field is null until a Firebase value arrives, and a created ad may still be loading,
        // which is why both checks are made.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {

            // Back never calls super; FLAG_ACTIVITY_CLEAR_TOP finishes the activities above
            // MyCalculator, this one included, when MyCalculator is already in the task.
            Intent intent = new Intent(getApplicationContext(), MyCalculator.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
