/*
 * Formats an amount with at most two decimals and drops trailing zeros, e.g. 3.5f gives "3.50"
 * then "3.5", and 3f gives "3".
 */
package com.health.shop.utils;

import java.text.DecimalFormat;

public class FormatUtils {

    public static String getMathDem(float cash) {
        // The pattern gives two fixed decimals and at least one integer digit, so 0.5f becomes
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#################################0.00");
        String s = decimalFormat.format(cash);
        return delEndZreo(s);
    }

    private static String delEndZreo(String s) {
        if (s.contains(".")) {
            // Trims one character per call until the text no longer ends in 0 or a dot: "3.00" →
            // "3.0" → "3." → "3". Once the dot is gone, the contains check keeps integer zeros
            // such as the one in "10".
            if (s.endsWith("0") || s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
                return delEndZreo(s);
            }
        }
        return s;
    }
}
