/*
 * Opens the app's own fixed web page in the shared web page screen.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online;

import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectricalWebsiteDetails;

/**
 * The app's own website, shown by ElectricalWebsiteDetails.
 */
public class My_Website extends ElectricalWebsiteDetails {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page screen finds its link under "id"; it overrides any
        // id the caller sent.
        getIntent().putExtra("id", "https://electrical-bangla-book.example/");
        super.onCreate(savedInstanceState);
    }
}
