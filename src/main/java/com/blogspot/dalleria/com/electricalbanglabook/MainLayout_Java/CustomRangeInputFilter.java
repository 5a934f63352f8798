package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomRangeInputFilter implements InputFilter {

    private double min, max;

    public CustomRangeInputFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public CustomRangeInputFilter(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,int dstart, int dend) {

        try {

            // The candidate is the old text with the edit made at its position. With range 1 to
            // 100, "5" then "0" gives 50 and is kept. Another "0" gives 500, which is dropped.
            // Text that does not parse, such as ".", is also dropped.
            double input = Double.parseDouble(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning "" discards the typed characters, while null above keeps them as typed.
        return "";

    }

    /** Whether the text reads as a number; empty text, a lone point or sign, or spaces do not. */
    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    private boolean isInRange(double a, double b, double c) {
        // Both bounds are inclusive and may be given in either order: (100, 1) accepts the same
        // values as (1, 100).
        return b > a ? c >= a && c <= b : c >= b && c <= a; }
}
