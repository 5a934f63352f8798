/*
 * A menu of six buttons that share one click handler, which maps the clicked view's id to the
 * calculator activity it starts.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blogspot.dalleria.com.electricalbanglabook.R;

/**
 * Calculator menu: each button opens one calculator, and the calculators come back here. The
 * formula radios inside each calculator lead on to the rest of its family.
 */
public class MyCalculator extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calculator);
        // Registering the activity itself routes all six buttons through the single onClick below.
        findViewById(R.id.voltageCalculator).setOnClickListener(this);
        findViewById(R.id.currentCalculator).setOnClickListener(this);
        findViewById(R.id.powerCalculator).setOnClickListener(this);
        findViewById(R.id.motorRpmCalculator).setOnClickListener(this);
        findViewById(R.id.cableSizeCalculator).setOnClickListener(this);
        findViewById(R.id.resistanceCalculator).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id outside the six cases matches nothing, and nothing starts.
        switch (v.getId()) {
            case R.id.voltageCalculator:
                // Button ids and started classes do not pair by name: voltage opens
                // Amper_To_Voltage, current opens Power_To_Amper and power opens
                // Resistance_To_watt.
                startActivity(new Intent(this, Amper_To_Voltage.class));
                break;
            case R.id.currentCalculator:
                startActivity(new Intent(this, Power_To_Amper.class));
                break;
            case R.id.powerCalculator:
                startActivity(new Intent(this, Resistance_To_watt.class));
                break;
            case R.id.motorRpmCalculator:
                startActivity(new Intent(this, Motor_RPM_Calculetor.class));
                break;
            case R.id.cableSizeCalculator:
                startActivity(new Intent(this, CableSizeCalculetor.class));
                break;
            case R.id.resistanceCalculator:
                startActivity(new Intent(this, ResistanceCalculetor.class));
                break;
        }
    }
}
