package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools;

import android.app.Activity;
import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.R;

/**
 * Static page of the basic tools. It only inflates activity_tools_b2,
 * so it has no state to save.
 */
public class tools_b2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_b2);
    }
}
