/*
 * Reads a voltage field and a current field, checks both, and in resistance mode divides the first
 * by the second, showing the result with an animation. The current-mode button opens
 * Power_To_Amper instead. Two database listeners started in onCreate supply the banner and
 * interstitial ad unit ids, and every delivery rebuilds that ad. A back press shows a loaded
 * interstitial and moves to MyCalculator only once it is dismissed; with no ad loaded it moves
 * there at once. onDestroy releases both ads and detaches both listeners.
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

public class Resistance_To_Amper extends Activity {

    Button resultButton, clearButton;

    EditText Voltage, Amper, Pfi;
    /**
     * Boxed values filled on each result click; Finalresult holds the last quotient.
     */
    Double voltage, amper, Finalresult, pif, voltageMultipul;
    TextView ResultText, selectedText, voltageText, amperText, pfiText, pfiLast;
    /**
     * Raw field text captured at click time and checked before any parsing.
     */
    String emptyVoltage, emptyAmper, emptyPfi;
    RadioButton DC, AC_SP, AC_TP, Resistance, Current;
    ValueAnimator valueAnimator;
    String resultText;
    private AdView adView;
    /**
     * Ad unit ids stay null until the first database callback delivers them.
     */
    String InterstitialAd_adUnit;
    String BannerAd_adUnit;
    private InterstitialAd interstitialAd;
    /**
     * The references and listeners are kept so that onDestroy can detach exactly the listeners it
     * added.
     */
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    private final String TAG = "BasicElectricalDetailsActivity";

    private static int CountAdsClose = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistance__to__amper);

        // Audience Network is started before the database listeners below, because their callbacks
        // build the ad views.
        AudienceNetworkAds.initialize(this);
        BannerFirebase_URL("https://app-database.example/FaceBookADS/BannerAd");
        InterstitialFirebase_URL("https://app-database.example/FaceBookADS/InterstitialAd");

        Voltage = findViewById(R.id.Vlotage_EditText);
        Amper = findViewById(R.id.AMPS_EditText);
        Pfi = findViewById(R.id.powerFactor_EditText);
        // The power-factor field gets the input filter with bounds 0.0 and 1.0, the range a power
        // factor takes.
        Pfi.setFilters(new InputFilter[]{ new CustomRangeInputFilter(0.0, 1.0)});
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

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        selectedText.setTypeface(myFont);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                Pfi.getText().clear();

                ResultText.setVisibility(View.INVISIBLE);
            }
        });

        // The result stays hidden until the first click; a later failed validation hides it again.
        ResultText.setVisibility(View.INVISIBLE);

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closekeyboard();
                // The result is shown before validation so the flip animation plays, and each
                // failed check below hides it again.
                ResultText.setVisibility(View.VISIBLE);
                resultText = ResultText.getText().toString();

                // A one-shot 1.5 second flip around the X axis from 0 to 360 degrees that eases in
                // and out; it ends at 360, which looks the same as 0, so the text rests upright.
                valueAnimator = ValueAnimator.ofFloat(0, 360);
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float progress = (float) valueAnimator.getAnimatedValue();
                        ResultText.setRotationX(progress);
                    }
                });

                valueAnimator.start();

                emptyVoltage = Voltage.getText().toString();
                // A field that is empty or holds no number, such as spaces, counts as empty, so
                // parseDouble below always reads a number.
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

                // Only resistance mode writes a result; in any other mode the click just animates
                // and validates.
                if (Resistance.isChecked()) {
                    ResultText.setText(resultText);
                    if (resultText.isEmpty()) {
                        ResultText.setVisibility(View.VISIBLE);
                    }
                    voltage = Double.parseDouble(Voltage.getText().toString());
                    amper = Double.parseDouble(Amper.getText().toString());
                    // Plain double division, so 230 over 4 gives 57.5, and a current of 0 yields
                    // infinity or NaN rather than an exception.
                    Finalresult = voltage / amper;

                    // A second animation from R.anim.anim plays on top of the running flip.
                    animResulte();

                    // At most three decimals, so 10 over 3 prints as "3.333 A" and 57.5 prints as
                    // "57.5 A".
                    DecimalFormat df = new DecimalFormat("#.###");
                    ResultText.setText(df.format(Finalresult) + " A");

                    // After a result, the power-factor field is locked and stays locked until the
                    // screen is recreated.
                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                }

            }
        });


        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) view).isChecked();
            }
        });
        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) view).isChecked();
            }
        });
        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) view).isChecked();
            }
        });

        // Checked once at creation, from the radio button's initial state in the layout; later
        // changes to it don't run this block.
        if (Resistance.isChecked()) {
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

            // The power factor is set to 1, which leaves the division above unchanged since it
            // never reads this field.
            Pfi.setText("1");
        }


        Current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same click that locks the power-factor field also leaves for Power_To_Amper;
                // this activity is not finished, so Back returns here.
                boolean checked = ((RadioButton) view).isChecked();

                if (checked) {

                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                    pfiText.setEnabled(false);
                    pfiLast.setEnabled(false);
                    Pfi.setText("1");

                    Pfi.setEnabled(false);
                    Pfi.setFocusable(false);
                    pfiText.setEnabled(false);
                    pfiLast.setEnabled(false);
                    Pfi.setText("1");

                    Intent intent = new Intent(Resistance_To_Amper.this, Power_To_Amper.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Hides the soft keyboard of the focused view; with nothing focused there is no keyboard to
     * hide.
     */
    private void closekeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Builds a banner from the unit id in the string resources and adds it to banner_ADS,
     * separately from the database-driven banner in banner_container.
     */
    public void loadBannerADS(){
        adView= new AdView(this, getResources().getString(R.string.EC_BannerAds), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannaerContainer = findViewById(R.id.banner_ADS);
        bannaerContainer.addView(adView);
        adView.loadAd();
    }


    /**
     * Shows the empty-input warning with a custom layout; it can't be cancelled, so only its
     * finish button closes it.
     */
    private void EmptyDailog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only to size the layout; attachToRoot is false because the
        // builder attaches it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        TextView dialogTitle = dialogView.findViewById(R.id.Dailogtitle);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        dialogTitle.setTypeface(myFont);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog.show();

        // The button is found in the already inflated view, so wiring it after show still works.
        Button dialogbuttonfinish = dialogView.findViewById(R.id.Dialogfinish);
        dialogbuttonfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Plays the R.anim.anim animation on the result text.
     */
    private void animResulte() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.anim);
        ResultText.startAnimation(myAnim);
    }


    public void BannerFirebase_URL(String url) {
        // A value listener fires once with the current value and again on every change. Each call
        // builds a new AdView in place of the old one in banner_container.
        Firebase.setAndroidContext(this);
        // The client is given an Android context on the line above before a reference is built;
        // both URL methods set it, so either may run first.
        bannerReference = new Firebase(url);// Firebase Data url path
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node's value is read as the banner unit id and used straight away to rebuild
                // the banner.
                BannerAd_adUnit = dataSnapshot.getValue(String.class);
                BannerAd();
            }

            // A cancelled listen is ignored and the current banner stays as it is.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    /**
     * Uses BannerAd_adUnit, which must already hold the id delivered by the database callback.
     */
    public void BannerAd() {

        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannaerContainer = findViewById(R.id.banner_container);
        // The container is emptied so that it holds only the current banner.
        bannaerContainer.removeAllViews();
        bannaerContainer.addView(adView);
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

        // The listener arrives through the load config; because each BannerAd call makes a new
        // listener, the one retry is granted again for each new unit id.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }


    /**
     * Works like BannerFirebase_URL, but each delivered id rebuilds the interstitial.
     */
    public void InterstitialFirebase_URL(String url) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(url);// Firebase Data url path
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InterstitialAd_adUnit = dataSnapshot.getValue(String.class);
                InterstitialAd();
            }

            // A cancelled listen is ignored and the current interstitial stays.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    /**
     * Uses InterstitialAd_adUnit set by the callback just before; the ad is only loaded here, and
     * onBackPressed shows it.
     */
    public void InterstitialAd() {

        // Every database change replaces the interstitial here: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, InterstitialAd_adUnit);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal finishes the back navigation that onBackPressed held back to show the
                // ad; CLEAR_TOP removes the activities above an existing MyCalculator, this one
                // among them.
                Intent myIntent = new Intent(getApplicationContext(), MyCalculator.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                // A new load starts so a later show has a fresh ad ready.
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
                // Every error is logged, including the one from the retry.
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

        // Loading with this listener is what later reports isAdLoaded to onBackPressed.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before the listeners are removed; the references were set in
        // onCreate, so they are never null here.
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

        // The back press never calls super, so it never finishes the activity directly; the user
        // always leaves through MyCalculator, either now or after the ad is dismissed.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Intent myIntent = new Intent(getApplicationContext(), MyCalculator.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }
    }

}
