/*
 * Stand-in for the terminal's own printer, a device that is not here: it logs what it is asked
 * to print and prints nothing.
 */
package com.sunmi.utils;

import android.util.Log;

public class SunmiPrinterUtil {
    private static final String TAG = "SunmiPrinterUtil";

    public static void print(String jsonArray) {
        Log.i(TAG, "print " + jsonArray);
    }
}
