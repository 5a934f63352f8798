/*
 * Takes a supply voltage, a load, a power factor, a cable length and a voltage drop. On the result
 * button it works out one figure for the checked supply type: watts as volts times load for DC,
 * amperes with 20% added to the load for single-phase AC, or watts as √3 times volts, load and
 * power factor for three-phase AC. Single phase then fills in the cable drop and the load voltage
 * through showVoltageDrop. That method reads the voltage and load fields the click has just set,
 * plus the length unit from a spinner. A static press counter can give a press to a loaded
 * interstitial ad instead.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Listens to its own five spinners. onItemSelected tells them apart by view id, so a new spinner
 * needs its own id branch there.
 */
public class CableSizeCalculetor extends Activity implements Spinner.OnItemSelectedListener {

    EditText Voltage,Load,Pfi,LengthET,VlotageDrop,Installation;
    /**
     * Press counter kept static, so it belongs to the class rather than to one screen instance.
     * Starting at 1, the first two valid presses raise it to 2 and 3 and compute. The third press
     * finds 3 and either shows the ad or, with no loaded ad, drops back to 1 and computes.
     */
    private static int CountAdsClose=1;
    TextView ampersResult,voltageText,amperText,pfiText,pfiLast,selectedText,maxwireAmperCapacity,
            maxwireCapacityResulte,voltageDropRssult,loadVoltageResulte,phaseSizeResulte,neutralSizeResulte,PEsizeResulte;
    Button  resultButton,clearButton;

    /**
     * The ad turn tests mInterstitialAd for null and for a loaded ad before showing it. adView is
     * used only by loadBannerADS.
     */
    private Ad adView;
    Ad adfacebook;
    InterstitialAd mInterstitialAd;

    /**
     * Supply type. The result handler checks DC first, then single phase, then three phase, and
     * computes nothing if none of them is checked.
     */
    RadioButton AC_SP,AC_TP,DC;
    Spinner LoadS,Length,Temperature,Conduttor,Insullation;
    /**
     * Numbers chosen in the spinners. They are boxed Double and stay null until onItemSelected
     * sets them. An option text that matches no branch leaves the old value in place.
     */
    Double ConduttorSpinner,LoadSpinner,LenghtSpinner,InsullationSpinner,temperatureSpinner;
    /**
     * Working values of one calculation, shared between the click handler and showVoltageDrop.
     * showVoltageDrop reads voltage and load from here rather than from the input fields.
     */
    Double voltage,load,pif,Finalresult,Extra20,totalAmpers,totalPower,totalVoltage,
            lenght,voltageDrop,percentDropVoltage,lenghtPercent,lenghtPercentADD,
            amperIntoDrop,voltageDropFinalresult,MetertoFoot,totalVoltageDrop,loadVoltage,totalPercent,AmperTowatt;

    /**
     * amperresultText keeps the result text from before the latest press. The empty strings hold
     * the raw field text that is checked before parsing.
     */
    String amperresultText,maxwireAmperCapacityresultText,emptyVoltage,emptyLoad,emptyPfi,emptyLength,emptyVlotageDrop;
    TableLayout ResultetableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_size_calculetor);

        Voltage=findViewById(R.id.Vlotage_EditText);
        Load=findViewById(R.id.Load_EditText);

        Pfi=findViewById(R.id.powerFactor_EditText);
        // The filter is built with the bounds 0.0 and 1.0. The values this screen writes into the
        // field itself, 0.9, 0.8 and 1, all lie within them.
        Pfi.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0,1.0)});

        LengthET=findViewById(R.id.Length_EditText);
        VlotageDrop=findViewById(R.id.VlotageDrop_EditText);
        Installation=findViewById(R.id.InstallationEditText);


        LoadS =findViewById(R.id.LoadSpinner);
        Length =findViewById(R.id.lenghtSpinner);
        Temperature =findViewById(R.id.TemperatureSpinner);
        Conduttor =findViewById(R.id.ConduttorSpinner);
        Insullation =findViewById(R.id.InsullationSpinner);


        selectedText=findViewById(R.id.selectedText);
        voltageText=findViewById(R.id.voltageText);
        amperText=findViewById(R.id.amperText);
        pfiText=findViewById(R.id.pfiText);
        pfiLast=findViewById(R.id.pfiLast);
        pfiText=findViewById(R.id.pfiText);
        pfiLast=findViewById(R.id.pfiLast);

        ResultetableLayout=findViewById(R.id.resultTableLayout);
        phaseSizeResulte=findViewById(R.id.phaseSizeResulte);
        neutralSizeResulte=findViewById(R.id.neutralSizeResulte);
        PEsizeResulte=findViewById(R.id.PEsizeResulte);

        ampersResult=findViewById(R.id.amperesultText);
        maxwireCapacityResulte=findViewById(R.id.maxwireCapacityResulte);
        voltageDropRssult=findViewById(R.id.voltageDropREsult);
        loadVoltageResulte=findViewById(R.id.loadVoltageResulte);

        DC=findViewById(R.id.DC_radiobutton);
        AC_SP=findViewById(R.id.AC_SP_radiobutton);
        AC_TP=findViewById(R.id.AC_TP_radiobutton);

        resultButton=findViewById(R.id.resultButton);
        clearButton=findViewById(R.id.clearButton);

        // Loaded from the app assets and set on selectedText alone; no other view here gets this
        // font.
        Typeface Typeface = android.graphics.Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");

        selectedText.setTypeface(Typeface);

        // Each spinner takes its options from a string-array resource. onItemSelected compares the
        // option text with fixed strings, so an entry renamed in the array no longer matches and
        // its field keeps its old value.
        ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this, R.array.AWArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LoadS.setAdapter(adapter);
        LoadS.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter1=ArrayAdapter.createFromResource(this, R.array.LengthArray, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Length.setAdapter(adapter1);
        Length.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter2=ArrayAdapter.createFromResource(this, R.array.Temperature, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Temperature.setAdapter(adapter2);
        Temperature.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter3=ArrayAdapter.createFromResource(this, R.array.Conduttor, android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Conduttor.setAdapter(adapter3);
        Conduttor.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter4=ArrayAdapter.createFromResource(this, R.array.Insullation, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Insullation.setAdapter(adapter4);
        Insullation.setOnItemSelectedListener(this);

        // Empties the four number inputs and the main result, then writes 0.9 back as the power
        // factor whatever supply type is checked. The voltage drop and load voltage results keep
        // their text.
        clearButton.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                Voltage.getText().clear();
                Load.getText().clear();
                LengthET.getText().clear();
                VlotageDrop.getText().clear();

                ampersResult.setText("");

                Pfi.getText().clear();
                Pfi.setText("0.9");
            }
        });

        // Runs in this order: hide the keyboard, spin the result table, stop at the first field
        // that fails the number check, then either show the ad or compute for the checked supply
        // type.
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closekeyboard();

                //*******Animation Start******//
                amperresultText=ampersResult.getText().toString();

                // Turns the result table once about its horizontal axis over 1.5 s. It starts
                // before the field checks, so the table spins even when a dialog then stops the
                // press.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 360);
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue();
                        ResultetableLayout.setRotationX(progress);
                        // Restarts the view animation from R.anim.anim on every frame of the
                        // rotation, not just once.
                        animResulte();
                    }
                });
                valueAnimator.start();

                // Each empty check shows a dialog and returns, so only the first empty field is
                // reported and nothing is parsed. A field that holds no number, such as a lone
                // point, counts as empty, so Double.parseDouble always reads a number.
                emptyVoltage=Voltage.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyVoltage)){
                    AlertDialog.Builder alert = new AlertDialog.Builder(CableSizeCalculetor.this);
                    alert.setTitle("দৃষ্টি আকর্ষণ");
                    alert.setMessage("আপনার ভোল্টেজ এর ঘর খালি রয়েছে ! ");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    return;
                }

                emptyLoad=Load.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyLoad)){
                    AlertDialog.Builder alert = new AlertDialog.Builder(CableSizeCalculetor.this);
                    alert.setTitle("দৃষ্টি আকর্ষণ");
                    alert.setMessage("আপনার কারেন্ট এর ঘর খালি রয়েছে ! ");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    return;
                }

                emptyPfi=Pfi.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyPfi)){
                    AlertDialog.Builder alert = new AlertDialog.Builder(CableSizeCalculetor.this);
                    alert.setTitle("দৃষ্টি আকর্ষণ");
                    alert.setMessage("আপনার পাওয়ার ফ্যাক্টরঃ এর ঘর খালি রয়েছে ! ");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    return;
                }

                // The length and voltage drop checks use the same message text as the power factor
                // check, so the dialog reads alike for all three fields.
                emptyLength=LengthET.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyLength)){
                    AlertDialog.Builder alert = new AlertDialog.Builder(CableSizeCalculetor.this);
                    alert.setTitle("দৃষ্টি আকর্ষণ");
                    alert.setMessage("আপনার পাওয়ার ফ্যাক্টরঃ এর ঘর খালি রয়েছে ! ");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    return;
                }

                emptyVlotageDrop=VlotageDrop.getText().toString();
                if (!CustomRangeInputFilter.isNumber(emptyVlotageDrop)){
                    AlertDialog.Builder alert = new AlertDialog.Builder(CableSizeCalculetor.this);
                    alert.setTitle("দৃষ্টি আকর্ষণ");
                    alert.setMessage("আপনার পাওয়ার ফ্যাক্টরঃ এর ঘর খালি রয়েছে ! ");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    return;
                }

                // Ad turn. With a loaded interstitial, the ad is shown, nothing is computed for
                // this press and the counter stays at 3. Without one, the counter restarts at 1
                // and the result is computed as usual.
                if (CountAdsClose ==3) {
                    if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                        //facebookinterstetial
                        mInterstitialAd.show();

                    } else {
                        CountAdsClose=1;

                        if(DC.isChecked())
                        {
                            // Puts back the text saved at the start of the press, and makes the
                            // view visible if that text was empty, before the new result replaces
                            // it.
                            ampersResult.setText(amperresultText);
                            if(amperresultText.isEmpty()){ampersResult.setVisibility(View.VISIBLE);}

                            voltage=Double.parseDouble(Voltage.getText().toString());
                            load=Double.parseDouble(Load.getText().toString());

                            // Power as volts times the load value, e.g. 12 × 5 = 60, shown as "60
                            // W". The #.### pattern keeps at most three decimals and drops
                            // trailing zeros.
                            Finalresult= voltage * load;

                            animResulte();
                            // Both branches write the same text, so 800 and 1500 are both shown in
                            // watts; the 1000 test does not change the output.
                            if(Math.abs(Finalresult/1000)<1)
                            {
                                amperresultText=ampersResult.getText().toString();
                                ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                            }
                            else{
                                amperresultText=ampersResult.getText().toString();
                                ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                            }

                            // Locks the power factor after a DC result. Only a click on one of the
                            // AC buttons enables it again.
                            Pfi.setEnabled(false);
                            Pfi.setFocusable(false);
                        }
                        else {
                            if (AC_SP.isChecked()) {

                                voltage=Double.parseDouble(Voltage.getText().toString());
                                load=Double.parseDouble(Load.getText().toString());
                                pif=Double.parseDouble(Pfi.getText().toString());

                                // Adds 20% to the load and divides by volts times power factor. A
                                // load of 1000 at 230 V and 0.9 gives 1200 / 207 ≈ 5.797, shown as
                                // "5.797 A". A power factor of 0 or zero volts makes the divisor
                                // 0, and double division then yields Infinity or NaN instead of
                                // throwing.
                                Extra20=20*load/100;
                                totalPower=load+Extra20;
                                totalVoltage=voltage*pif;
                                totalAmpers=totalPower/totalVoltage;
                                animResulte();
                                ampersResult.setText(amperresultText);
                                if(amperresultText.isEmpty()){ampersResult.setVisibility(View.VISIBLE);}
                                amperresultText=ampersResult.getText().toString();
                                ampersResult.setText(new DecimalFormat("#.###").format(totalAmpers) + " A");
                                // Only the single-phase result goes on to the drop and load
                                // voltage. The DC and three-phase results leave those two views as
                                // they were.
                                showVoltageDrop();
                            }

                            else if (AC_TP.isChecked()) {
                                voltage=Double.parseDouble(Voltage.getText().toString());
                                load=Double.parseDouble(Load.getText().toString());
                                pif=Double.parseDouble(Pfi.getText().toString());

                                // √3 × volts × load × power factor. 400 V, a load of 10 and 0.8
                                // give ≈ 5542.563, shown as "5542.563 W".
                                Finalresult= voltage* 1.7320508076 * load *pif;
                                animResulte();

                                if(Math.abs(Finalresult/1000)<1)
                                {
                                    amperresultText=ampersResult.getText().toString();
                                    ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                                }
                                else{
                                    amperresultText=ampersResult.getText().toString();
                                    ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                                }
                            }
                        }
                    }

                }
                else {//Ad not due yet
                    // Not the ad turn: counts this press and computes at once. The formulas match
                    // the ad-turn branch, but the saved text is not restored first.
                    CountAdsClose++;

                   if(DC.isChecked())
                   {
                       voltage=Double.parseDouble(Voltage.getText().toString());
                       load=Double.parseDouble(Load.getText().toString());

                       Finalresult= voltage * load;

                       animResulte();
                       if(Math.abs(Finalresult/1000)<1)
                       {
                           amperresultText=ampersResult.getText().toString();
                           ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                       }
                       else{
                           amperresultText=ampersResult.getText().toString();
                           ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                       }

                       Pfi.setEnabled(false);
                       Pfi.setFocusable(false);
                   }

                    else {
                        if (AC_SP.isChecked()) {
                            voltage=Double.parseDouble(Voltage.getText().toString());
                            load=Double.parseDouble(Load.getText().toString());
                            pif=Double.parseDouble(Pfi.getText().toString());

                            // The current is needed whatever the length unit.
                            Extra20=20*load/100;
                            totalPower=load+Extra20;
                            totalVoltage=voltage*pif;
                            totalAmpers=totalPower/totalVoltage;

                            animResulte();
                            // Keeps the text now on screen before the new current replaces it, so
                            // the next press starts from it.
                            amperresultText=ampersResult.getText().toString();
                            ampersResult.setText(new DecimalFormat("#.###").format(totalAmpers) + " A");
                            showVoltageDrop();

                        }
                        else if (AC_TP.isChecked()) {
                            voltage=Double.parseDouble(Voltage.getText().toString());
                            load=Double.parseDouble(Load.getText().toString());
                            pif=Double.parseDouble(Pfi.getText().toString());

                            Finalresult= voltage* 1.7320508076 * load *pif;
                            animResulte();

                            if(Math.abs(Finalresult/1000)<1)
                            {
                                amperresultText=ampersResult.getText().toString();
                                ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                            }
                            else{
                                amperresultText=ampersResult.getText().toString();
                                ampersResult.setText(new DecimalFormat("#.###").format(Finalresult) + " W");
                            }
                        }
                   }

                }



            }
        });

        // DC takes no power factor, so the field is locked, its two labels are disabled and it is
        // set to 1. The result handler still runs the number check on this field, and the 1 lets a
        // DC press pass it.
        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb = (RadioButton) v;
                if(rb.isChecked())
                 {
                     Pfi.setEnabled(false);
                     Pfi.setFocusable(false);
                     pfiText.setEnabled(false);
                     pfiLast.setEnabled(false);
                     Pfi.setText("1");
                }
            }
        });

        // Single phase re-enables the power factor field with decimal input and writes 0.9 into
        // it, replacing any value typed before.
        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb = (RadioButton) v;
                if(rb.isChecked())
                {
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
        // Three phase does the same, with 0.8 as the value written in.
        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb = (RadioButton) v;
                if(rb.isChecked())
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

    }//OnCreate End.........

    //Key board off
    private void closekeyboard() {
        // Hides the soft keyboard using the window token of the focused view. With nothing
        // focused, there is no token to use and the call does nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

                //Facebook Banner Ads
                public void loadBannerADS() {

                    // Builds a banner of the height-50 size with the placement id from a string
                    // resource, adds it to the banner_ADS container and requests an ad. Each call
                    // adds one more banner view.
                    adView = new AdView(this,getResources().getString(R.string.EC_BannerAds), AdSize.BANNER_HEIGHT_50);
                    // Find the Ad Container
                    LinearLayout adContainer = findViewById(R.id.banner_ADS);
                    // Add the ad view to your activity layout
                    adContainer.addView((View) adView);
                    // Request an ad
                    adView.loadAd();
                }


    // Single phase only: reads the length and voltage drop, works out the drop over the cable and
    // the voltage left at the load, and fills those two views. voltage and load are read first.
    private void showVoltageDrop()
    {
        // Both fields passed the number check in the click handler before this runs, so parsing
        // here gets a number.
        lenght=Double.parseDouble(LengthET.getText().toString());
        voltageDrop=Double.parseDouble(VlotageDrop.getText().toString());

        // 3.28 marks a length given in meters
        if(LenghtSpinner.equals(3.28))
        {
            // Meters: load × length is turned into feet by 3.28, divided by 100 and multiplied by
            // 0.0187. A load of 10 over 20 m gives 10 × 20 × 3.28 / 100 = 6.56, times 0.0187 ≈
            // 0.1227 V.
            MetertoFoot=load*lenght*3.28/100;
            totalVoltageDrop=MetertoFoot*0.0187;
            percentDropVoltage=(totalVoltageDrop/voltage)*100;
        }
        else
         {
             // Feet: the same without the 3.28, e.g. 10 × 20 / 100 = 2, times 0.0187 = 0.0374 V.
             // The product is held in LenghtSpinner, the field the length spinner sets. The unit
             // test above then compares against this number until a length option is chosen again.
             LenghtSpinner=load*lenght/100;;
             totalVoltageDrop=LenghtSpinner*0.0187;
             percentDropVoltage=(totalVoltageDrop/voltage)*100;
         }

        // Voltage left at the load is the supply minus the drop. 230 − 0.1227 ≈ 229.877, shown as
        // "229.877 V" next to "0.123 V".
        loadVoltage=voltage-totalVoltageDrop;
        voltageDropRssult.setText(new DecimalFormat("#.###").format(totalVoltageDrop) + " V");
        loadVoltageResulte.setText(new DecimalFormat("#.###").format(loadVoltage) + " V");
    }

    //Animation for Resulte
    private void animResulte()
    {
        // Loads the animation anew on each call. It is called on every frame of the rotation and
        // again after each result.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.anim);
        ResultetableLayout.startAnimation(animation);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Option text is compared with String.matches, a whole-string regular-expression match, so
        // it must equal the entry exactly. The degree sign and the slash are plain characters in
        // these patterns.
        if(parent.getId()==R.id.TemperatureSpinner){
            String selectedText=parent.getItemAtPosition(position).toString();
            if(selectedText.matches("25°C"))
            {
                // The values fall as the temperature rises: 1.03 at 25°C, 1.00 at 30°C, and on
                // down to 0.35 at 65°C. Each branch shows the new value in a toast.
                temperatureSpinner=1.03;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("30°C"))
            {
                temperatureSpinner=1.00;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("35°C"))
            {
                temperatureSpinner=0.94;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("40°C"))
            {
                temperatureSpinner=0.87;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("45°C"))
            {
                temperatureSpinner=0.79;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("50°C"))
            {
                temperatureSpinner=0.71;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("55°C"))
            {
                temperatureSpinner=0.61;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("60°C"))
            {
                temperatureSpinner=0.5;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("65°C"))
            {
                temperatureSpinner=0.35;
                Toast.makeText(getApplicationContext(),"Your BMI is "+temperatureSpinner,Toast.LENGTH_SHORT).show();
            }
        }
        // Copper gives 1.03 and Aluminium 1.00.
        if(parent.getId()==R.id.ConduttorSpinner){
            String selectedText=parent.getItemAtPosition(position).toString();
            if(selectedText.matches("Copper"))
            {
                ConduttorSpinner=1.03;
                Toast.makeText(getApplicationContext(),"Your BMI is "+ConduttorSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("Aluminium"))
            {
                ConduttorSpinner=1.00;
                Toast.makeText(getApplicationContext(),"Your BMI is "+ConduttorSpinner,Toast.LENGTH_SHORT).show();
            }
        }

        // Amper sets 0 and Watt sets 10.
        if(parent.getId()==R.id.LoadSpinner){
            String selectedText=parent.getItemAtPosition(position).toString();
            if(selectedText.matches("Amper"))
            {
                LoadSpinner=0d;
                Toast.makeText(getApplicationContext(),"Your BMI is "+LoadSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("Watt"))
            {
                LoadSpinner=10d;
                Toast.makeText(getApplicationContext(),"Your BMI is "+LoadSpinner,Toast.LENGTH_SHORT).show();
            }
        }

        // Foot sets 0 and Meter sets 3.28, the number showVoltageDrop tests to pick its meter
        // branch.
        if(parent.getId()==R.id.lenghtSpinner){
            String selectedText=parent.getItemAtPosition(position).toString();
            if(selectedText.matches("Foot"))
            {
                LenghtSpinner=0d;
                Toast.makeText(getApplicationContext(),"Your BMI is "+LenghtSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("Meter"))
            {
                LenghtSpinner=3.28d;
                Toast.makeText(getApplicationContext(),"Your BMI is "+LenghtSpinner,Toast.LENGTH_SHORT).show();
            }
        }

        // PVC gives 1.03 and XLPE/EPR gives 1.
        if(parent.getId()==R.id.InsullationSpinner){
            String selectedText=parent.getItemAtPosition(position).toString();
            if(selectedText.matches("PVC"))
            {
                InsullationSpinner=1.03;
                Toast.makeText(getApplicationContext(),"Your BMI is "+InsullationSpinner,Toast.LENGTH_SHORT).show();
            }
            else if(selectedText.matches("XLPE/EPR"))
            {
                InsullationSpinner=1d;
                Toast.makeText(getApplicationContext(),"Your BMI is "+InsullationSpinner,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Nothing changes when the selection is cleared; each spinner field keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
