package com.blogspot.dalleria.com.electricalbanglabook;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows the category names in the toolbar spinner, each in the tvCategory view of
 * custom_spinner_item, for the closed spinner and its drop-down alike.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, ArrayList<String> categories) {
        super(context, R.layout.custom_spinner_item, R.id.tvCategory, categories);
    }
}
