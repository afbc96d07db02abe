/*
 * Bridge object exposed to JavaScript in a WebView. Each @JavascriptInterface method can be called
 * from page scripts and forwards to device features: a model check, toasts, printing through
 * PrintersUtil, the cash drawer through AidlUtil, scanning, and the QR code and order displays of
 * PointOfSaleActivity. WebView invokes these methods on a background thread, so the methods that
 * change the activity's views post their work with runOnUiThread. saveCreditNote stores a credit
 * note valid for one year and waits for the insert.
 */
package com.bellevio.pointofsale.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.CreditNote;
import com.bellevio.pointofsale.utils.PrintersUtil;
import com.sunmi.utils.AidlUtil;

import java.util.Calendar;
import java.util.Locale;

public class JsObject {
    /**
     * The application context, taken from the activity in the constructor, is used for toasts and
     * for opening the database.
     */
    Context context;
    PointOfSaleActivity activity;

    public JsObject(PointOfSaleActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @JavascriptInterface
    public boolean isMiniDevice() {
        // Matches any model name containing "mini" in any case, so "ABC MINI" gives true;
        // Locale.ROOT keeps the lowercasing the same whatever the device language.
        return Build.MODEL.toLowerCase(Locale.ROOT).contains("mini");
    }

    @JavascriptInterface
    public void showMessage(final String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public boolean print(final String template, final String ipAddress, final int printerMode) {
        try {
            // Returns PrintersUtil's result to the page; any exception is shown as a toast and
            // reported as false.
            return PrintersUtil.Print(template, ipAddress, printerMode);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
    }

    @JavascriptInterface
    public void openCashDrawer() {
        AidlUtil.getInstance().openCashDrawer();
    }

    @JavascriptInterface
    public void showLoyaltyQrCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showQrCode();
            }
        });
    }

    @JavascriptInterface
    public void hideLoyaltyQrCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideQrCode();
            }
        });
    }

    @JavascriptInterface
    public void startScan() {
        // Calls the activity directly on the bridge thread rather than posting to the UI thread.
        this.activity.startScan();
    }

    @JavascriptInterface
    public void showOrderToSecondScreen(final String jsonOrder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The order JSON is forwarded to the activity exactly as received from the page.
                activity.showOrderDisplay(jsonOrder);
            }
        });
    }

    @JavascriptInterface
    public void hideOrderToSecondScreen() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideOrderDisplay();
            }
        });
    }

    @JavascriptInterface
    public boolean saveCreditNote(String barcode, double amount) {
        try {
            PosDatabase db = PosDatabase.getDatabase(context);
            // get() waits for the insert, and true comes from doInBackground; any exception is
            // shown as a toast and falls through to return false.
            return new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    CreditNote creditNote = new CreditNote();
                    Calendar c = Calendar.getInstance();
                    // Validity runs one year from now; Calendar.add clamps the day, so a note
                    // created on 29 February expires on 28 February of the next year.
                    c.add(Calendar.YEAR, 1);
                    creditNote.validityDate = c.getTime();
                    creditNote.barcode = barcode;
                    creditNote.amount = amount;
                    db.creditNoteDao().insert(creditNote);
                    return true;
                }
            }.execute().get();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return false;
    }
}
