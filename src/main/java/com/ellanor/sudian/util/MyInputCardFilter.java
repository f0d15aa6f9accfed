/*
 * Input filter for a text field that accepts only ASCII digits, letters and the asterisk.
 */
package com.ellanor.sudian.util;

import android.text.InputFilter;
import android.text.Spanned;

public class MyInputCardFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // One bad character rejects the whole inserted text, so pasting 12-3 inserts nothing;
            // returning null keeps the input unchanged.
            if (!isCardNum(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    public static boolean isCardNum(char c) {
        String lowercasePlusUppercase = "0123456789abcdefghijklmnopqrstuvwxyz"
                + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "*";
        return lowercasePlusUppercase.contains(String.valueOf(c));
    }

}
