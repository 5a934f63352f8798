/*
 * Runs a calculator screen that multiplies two entered numbers and shows the square root of the
 * product in volts. It also runs Audience Network banner and interstitial ads whose unit ids
 * arrive from Firebase. onCreate wires the views and listeners and registers two Firebase value
 * listeners, and each new id rebuilds its ad through BannerAd or InterstitialAd. The result button
 * checks both inputs, opens a dialog if either holds no number, and computes only when the
 * Resistance option is checked. Back shows a loaded interstitial first, and its dismissal or its
 * absence leads to MyCalculator; onDestroy releases the ads and detaches both listeners.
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

/**
 * Views, parsed values and ad objects are fields so that the anonymous listeners and the helper
 * methods below can share them across callbacks.
 */
public class Resistance_To_Voltage extends Activity {

    private final String TAG = "BasicElectricalDetailsActivity";
    EditText Voltage,Amper,Pfi;
    RadioButton DC,AC_SP,AC_TP,Resistance,Current,Power;
    TextView voltageText,amperText,pfiText,ResultText,pfiLast,selectedText;
    Button resultButton,clearButton;
    String emptyVoltage,emptyAmper,emptyPfi,resultText;
    /**
     * The result button fills these boxed values: voltage and amper hold the parsed inputs,
     * voltageMultipul their product and Finalresult its square root.
     */
    Double voltage,amper,voltageMultipul,Finalresult,pif;
    ValueAnimator valueAnimator;

    private static int CountAdsClose=1;
    /**
     * Latest ad unit ids from Firebase; BannerAd and InterstitialAd read them when they build a
     * new ad, so each must be stored before its builder runs.
     */
    String BannerAd_adUnit,InterstitialAd_adUnit;
    private AdView adView;
    //Interstitial Ads
    private InterstitialAd interstitialAd;
    /**
     * Both references and both listeners are kept so that onDestroy can detach exactly what
     * onCreate registered.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistance__to__voltage);

        // The Audience Network SDK is initialized before the Firebase listeners are registered, so
        // it is set up before any ad object is built.
        AudienceNetworkAds.initialize(this);

        // Ad unit ids are read from Firebase
        BannerFirebase_URL("https://ads-config.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://ads-config.example/FaceBookADS/InterstitialAd");

        Voltage=findViewById(R.id.Vlotage_EditText);
        Amper=findViewById(R.id.AMPS_EditText);
        Pfi=findViewById(R.id.powerFactor_EditText);
        // The power factor field gets a range filter built with the bounds 0.0 and 1.0; the clear
        // button and the option checks reset its text to 1.
        Pfi.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0, 1.0)});

        ResultText=findViewById(R.id.resultTextView);
        selectedText=findViewById(R.id.selectedText);
        voltageText=findViewById(R.id.voltageText);
        amperText=findViewById(R.id.amperText);
        pfiText=findViewById(R.id.pfiText);
        pfiLast=findViewById(R.id.pfiLast);

        DC=findViewById(R.id.DC_radiobutton);
        AC_SP=findViewById(R.id.AC_SP_radiobutton);
        AC_TP=findViewById(R.id.AC_TP_radiobutton);
        resultButton=findViewById(R.id.resultButton);
        clearButton=findViewById(R.id.clearButton);

        Resistance=findViewById(R.id.ResistanceSelected);
        Current=findViewById(R.id.amperSelected);
        Power=findViewById(R.id.PowerSelected);

        // The font is loaded from assets for the selection label; EmptyDailog loads the same file
        // again for each dialog it builds.
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(font);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                // Pfi is cleared and then set to 1, so the power factor goes back to 1 rather than
                // staying empty; this listener does not re-enable Pfi after a calculation has
                // locked it.
                Pfi.getText().clear();
                Pfi.setText("1");
                // The result stays hidden until the next press of the result button.
                ResultText.setVisibility(View.INVISIBLE);
            }
        });
        ResultText.setVisibility(View.INVISIBLE);
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closekeyboard();
                ResultText.setVisibility(View.VISIBLE);
                // Captures the text shown before this click; it is written back first and then
                // replaced by the new value.
                resultText = ResultText.getText().toString();
                // A 1.5 second accelerate-decelerate spin of the result around its X axis, from 0
                // to 360 degrees, played once per click; it starts before validation, so it also
                // runs when the inputs are rejected and the result is hidden again.
                valueAnimator = ValueAnimator.ofFloat(0f, 360f);
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        ResultText.setRotationX(value);
                    }
                });
                valueAnimator.start();
                emptyVoltage=Voltage.getText().toString();
                // A field that is empty or holds no number, such as only spaces, counts as empty.
                // Voltage is checked before Amper, so only one dialog opens per click.
                if (!CustomRangeInputFilter.isNumber(emptyVoltage)){
                    ResultText.setVisibility(View.INVISIBLE);
                    EmptyDailog();
                }
                else {
                    emptyAmper=Amper.getText().toString();
                    if (!CustomRangeInputFilter.isNumber(emptyAmper)){
                        ResultText.setVisibility(View.INVISIBLE);
                        EmptyDailog();
                    }
                    else {
                        // Only the Resistance option computes; with another option checked, the
                        // click just shows the previous result text made visible above.
                        if (Resistance.isChecked()){

                            ResultText.setText(resultText);

                            if (resultText.isEmpty()){
                                ResultText.setVisibility(View.VISIBLE);
                            }

                            //Resistance
                            voltage=Double.parseDouble(Voltage.getText().toString());
                            amper=Double.parseDouble(Amper.getText().toString());
                            // Product of the two inputs, then its square root: inputs 4 and 9 give
                            // 36 and 6, shown as "6 V"; inputs 2 and 3 give 6 and about 2.44949,
                            // shown as "2.449 V", because the pattern keeps at most three decimals
                            // and drops trailing zeros. A negative product makes Math.sqrt return
                            // NaN.
                            voltageMultipul=voltage*amper;
                            Finalresult=Math.sqrt(voltageMultipul);
                            // The XML animation plays on the result in addition to the rotation
                            // animator started earlier in this click.
                            animResulte();
                            DecimalFormat decimalFormat = new DecimalFormat("#.###");
                            String ResultSetText=decimalFormat.format(Finalresult)+" V";
                            ResultText.setText(ResultSetText);

                            // After a result the power factor field is locked, and no code in this
                            // class enables it again.
                            Pfi.setEnabled(false);
                            Pfi.setFocusable(false);
                        }
                    }
                }
            }
        });

        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton)view).isChecked();
            }
        });

        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton)view).isChecked();
            }
        });

        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton)view).isChecked();
            }
        });
        Power.isChecked();

        // At start, if Current or Resistance is already checked, the DC and AC choices and the
        // power factor are disabled and the factor is fixed at 1; the computation here never reads
        // them.
        if (Current.isChecked()){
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
        if (Resistance.isChecked()){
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
        // Choosing Power or Current opens the matching calculator activity; finish is not called,
        // so this screen stays on the back stack beneath it.
        Power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked=((RadioButton)view).isChecked();
                if (checked){
                    Intent intent=new Intent( Resistance_To_Voltage.this, Power_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });
        Current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked=((RadioButton)view).isChecked();
                if (checked){
                    Intent intent =new Intent( Resistance_To_Voltage.this, Amper_To_Voltage.class);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Hides the soft keyboard for whichever view holds focus; with no focused view there is no
     * window token to pass, so it does nothing.
     */
    private void closekeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Builds a banner from the ad unit in a string resource and adds it to the banner_ADS
     * container; unlike BannerAd, it neither clears that container nor destroys an earlier AdView.
     */
    public void loadBannerADS(){
        adView = new AdView(this, getResources().getString(R.string.EC_BannerAds), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_ADS);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

    }
    /**
     * Shows a notice built from the emptymassageedittext layout; the dialog is not cancelable, so
     * back presses and outside taps leave it open and only its OK button closes it. Its window
     * background is transparent, so only the inflated layout's own drawing shows.
     */
    private void EmptyDailog(){
        ViewGroup viewGroup=findViewById(android.R.id.content);
        // The content view is passed only to supply layout parameters; false keeps the inflated
        // view detached, so the dialog can own it.
        View dialogView= LayoutInflater.from(this).inflate(R.layout.emptymassageedittext,viewGroup,false);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogView);

        TextView title=dialogView.findViewById(R.id.Dailogtitle);
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        title.setTypeface(font);

        final AlertDialog alertDialog=builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog.show();

        // The OK listener is attached after show; this works because the button belongs to the
        // inflated view held here, and the final dialog reference lets the listener dismiss it.
        Button ok=dialogView.findViewById(R.id.Dialogfinish);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
    private void animResulte(){

        // Loads R.anim.anim on every call and starts it on the result view, which replaces any
        // view animation still running there.
        Animation anim= AnimationUtils.loadAnimation(Resistance_To_Voltage.this,R.anim.anim);
        ResultText.startAnimation(anim);

    }
    // Reads the banner ad unit id from Firebase and loads the banner
    public void BannerFirebase_URL(String url){
        // The Firebase client needs the Android context set before it creates a reference.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(url);
        // A value listener fires once with the current value and again on every change. Each call
        // replaces the AdView in the banner container.
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The stored value is read as a String and becomes the banner ad unit that
                // BannerAd builds with.
                BannerAd_adUnit=dataSnapshot.getValue(String.class);
                BannerAd();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

    }
    /**
     * Rebuilds the banner in banner_container from BannerAd_adUnit. It runs for every Firebase
     * value, so it has to handle an adView left from an earlier call.
     */
    public void BannerAd(){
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

            // The retried flag lives in this listener, and each BannerAd call creates a new
            // listener, so every new ad id gets one retry of its own. The retry reads the adView
            // field, so it reloads whichever banner is current when the error arrives.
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
     * Follows the banner pattern: each value from Firebase is stored and rebuilds the interstitial
     * through InterstitialAd.
     */
    public void InterstitialFirebase_URL(String url){
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(url);
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InterstitialAd_adUnit=dataSnapshot.getValue(String.class);
                InterstitialAd();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

    }
    /**
     * Creates an interstitial from InterstitialAd_adUnit and starts loading it; onBackPressed
     * shows it only once isAdLoaded reports true.
     */
    public void InterstitialAd(){
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad completes the back navigation that onBackPressed deferred.
                // MyCalculator opens with CLEAR_TOP, so if it already sits lower in the task, the
                // activities above it, this one included, are finished. A fresh ad is then
                // requested for the next back press.
                Intent intent=new Intent(getApplicationContext(),MyCalculator.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                interstitialAd.loadAd();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            // Every failure is logged, but only the first one for this listener triggers a reload;
            // a new id from Firebase creates a new listener and with it a new retry.
            @Override
            public void onError(Ad ad, AdError adError) {
                // A first failed load asks for another one immediately.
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

        // load the ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Both ads are destroyed, then both value listeners are removed, so no later Firebase
        // update can build a new ad for this destroyed activity.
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
        // The default back handling is never called, so back does not finish this activity
        // directly. A loaded interstitial is shown and its dismiss callback navigates; otherwise
        // MyCalculator opens at once with CLEAR_TOP.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }else {
            Intent intent=new Intent(getApplicationContext(), MyCalculator.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
