/*
 * Displays the static screen from layout activity_formula_b2; the activity's only work is
 * inflating that layout in onCreate.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Formula;

import android.app.Activity;
import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.R;

public class formula_b2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_b2);
    }
}
