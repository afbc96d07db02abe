/*
 * Stand-in for the terminal's own cash drawer service, a device that is not here: it logs what
 * it is asked and drives nothing.
 */
package com.sunmi.utils;

import android.util.Log;

public class AidlUtil {
    private static final String TAG = "AidlUtil";
    private static AidlUtil instance;

    public static AidlUtil getInstance() {
        if (instance == null) {
            instance = new AidlUtil();
        }
        return instance;
    }

    public void openCashDrawer() {
        Log.i(TAG, "openCashDrawer");
    }
}
