package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment;

import android.app.Activity;
import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.R;

/**
 * Static page of the electronics work tools. It only inflates activity_electronics_b3,
 * so it has no state to save.
 */
public class Electronics_b3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronics_b3);
    }
}
