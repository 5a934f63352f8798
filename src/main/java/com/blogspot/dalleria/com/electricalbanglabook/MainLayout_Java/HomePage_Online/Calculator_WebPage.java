/*
 * Opens one fixed calculator web page in the shared web page screen.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online;

import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectricalWebsiteDetails;

/**
 * The online electrical calculator page, shown by ElectricalWebsiteDetails.
 */
public class Calculator_WebPage extends ElectricalWebsiteDetails {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page screen finds its link under "id", the key
        // bookmarks also use; it overrides any id the caller sent.
        getIntent().putExtra("id", "https://electrical-calculator.example/");
        super.onCreate(savedInstanceState);
    }
}
