/*
 * Computes electrical power from a typed voltage, current and power factor, with the formula
 * picked by the DC, single-phase and three-phase radios. The result button checks that all three
 * fields parse, multiplies them and reveals the hidden result view with an animation. If any field
 * does not parse, it opens a modal dialog instead. The phase radios go through setPowerFactor,
 * which locks or unlocks the power factor field and fills in a default. A fourth radio opens
 * Resistance_To_watt.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blogspot.dalleria.com.electricalbanglabook.R;

import java.text.DecimalFormat;

/**
 * Power from voltage and current: V × I for DC, V × I × pf for single phase and
 * V × I × √3 × pf for three phase, shown in W below 1000 and in KW from there on.
 */
public class Amper_To_Watt extends Activity {

    EditText Voltage, Amper, Pfi;
    RadioButton DC, AC_SP, AC_TP, Resistance;
    TextView ResultText, pfiText, pfiLast;
    Button resultButton, clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amper__to__watt);

        Voltage = findViewById(R.id.Vlotage_EditText);
        Amper = findViewById(R.id.AMPS_EditText);
        Pfi = findViewById(R.id.powerFactor_EditText);
        // The power factor only takes values from 0 to 1 inclusive; characters that would leave it
        // out of range or unparseable are dropped.
        Pfi.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0, 1.0)});
        ResultText = findViewById(R.id.resultTextView);
        pfiText = findViewById(R.id.pfiText);
        pfiLast = findViewById(R.id.pfiLast);
        DC = findViewById(R.id.DC_radiobutton);
        AC_SP = findViewById(R.id.AC_SP_radiobutton);
        AC_TP = findViewById(R.id.AC_TP_radiobutton);
        Resistance = findViewById(R.id.ResistanceSelected);
        resultButton = findViewById(R.id.resultButton);
        clearButton = findViewById(R.id.clearButton);

        ResultText.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only voltage and current are cleared; the power factor keeps its value, which
                // the phase radios set.
                Voltage.getText().clear();
                Amper.getText().clear();
                ResultText.setText("");
                ResultText.setVisibility(View.INVISIBLE);
            }
        });

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNumber parses exactly as the calls below do, so once all three fields pass,
                // those calls cannot throw.
                if (!CustomRangeInputFilter.isNumber(Voltage.getText().toString())
                        || !CustomRangeInputFilter.isNumber(Amper.getText().toString())
                        || !CustomRangeInputFilter.isNumber(Pfi.getText().toString())) {
                    ResultText.setVisibility(View.INVISIBLE);
                    EmptyDailog();
                    return;
                }
                double voltage = Double.parseDouble(Voltage.getText().toString());
                double amper = Double.parseDouble(Amper.getText().toString());
                double pif = Double.parseDouble(Pfi.getText().toString());
                double Finalresult = voltage * amper;
                if (AC_SP.isChecked()) {
                    Finalresult = voltage * amper * pif;
                } else if (AC_TP.isChecked()) {
                    // 1.7320508076 is √3. Example: 400 V, 10 A and 0.8 give 4000 × 1.7320508076 ×
                    // 0.8 ≈ 5542.563 W.
                    Finalresult = voltage * amper * 1.7320508076 * pif;
                }
                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                // Below 1000 in magnitude the value shows in W; otherwise it is divided by 1000
                // and shown in KW, each with at most three decimals. So 1035 W shows as 1.035 KW
                // and 5542.563 W as 5.543 KW; Math.abs puts negative values under the same rule.
                if (Math.abs(Finalresult) / 1000 < 1) {
                    ResultText.setText(decimalFormat.format(Finalresult) + " W");
                } else {
                    ResultText.setText(decimalFormat.format(Finalresult / 1000) + " KW");
                }
                ResultText.setVisibility(View.VISIBLE);
                ResultText.startAnimation(AnimationUtils.loadAnimation(Amper_To_Watt.this, R.anim.anim));
            }
        });

        DC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DC has no power factor: the field is locked at 1.
                setPowerFactor(false, "1");
            }
        });
        AC_SP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPowerFactor(true, "0.9");
            }
        });
        AC_TP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPowerFactor(true, "0.8");
            }
        });

        Resistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the click leaves the radio checked, and starts Resistance_To_watt
                // while this screen stays below it.
                if (((RadioButton) v).isChecked()) {
                    startActivity(new Intent(Amper_To_Watt.this, Resistance_To_watt.class));
                }
            }
        });
    }

    /**
     * setText also runs the power factor's range filter, so any default passed here must lie
     * within 0 to 1 or it is discarded. Focus in touch mode is a separate flag, so it is set along
     * with focusable to lock or unlock typing.
     */
    private void setPowerFactor(boolean editable, String value) {
        Pfi.setEnabled(editable);
        Pfi.setFocusable(editable);
        Pfi.setFocusableInTouchMode(editable);
        pfiText.setEnabled(editable);
        pfiLast.setEnabled(editable);
        Pfi.setText(value);
    }

    /**
     * The dialog ignores back presses and outside touches, so its Dialogfinish view is the only
     * way to close it.
     */
    private void EmptyDailog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.emptymassageedittext, viewGroup, false);
        TextView Dailogtitle = dialogView.findViewById(R.id.Dailogtitle);
        Dailogtitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf"));
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        alertDialog.setCancelable(false);
        // A transparent window background leaves the whole look of the dialog to the inflated
        // layout.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        dialogView.findViewById(R.id.Dialogfinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
