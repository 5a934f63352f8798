/*
 * Shows the resistance calculator screen by inflating its layout when the activity is created; it
 * keeps no state or logic of its own.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.dalleria.com.electricalbanglabook.R;

public class ResistanceCalculetor extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistance_calculetor);
    }
}
