/*
 * Sends a print job, given as a JSON array string, either to a networked printer at the given
 * address or to the built-in Sunmi printer, and reports whether it worked. The work runs in an
 * AsyncTask's background method, and Print waits on that task with get(), so it returns only once
 * printing has finished or failed.
 */
package com.bellevio.pointofsale.utils;

import android.os.AsyncTask;

import com.external.printer.ExternalPrinterUtil;
import com.external.printer.Printer;
import com.external.printer.PrinterSocketConnexion;
import com.sunmi.utils.SunmiPrinterUtil;

public class PrintersUtil {

    // If ipAddress is null -> print with Sunmi printer / else -> print with external printer
    public static boolean Print(String jsonArray, String ipAddress, int printerMode)  {

        // TODO: Find a better way than dummy AsyncTask
        Boolean result = false;
        try {
            // execute().get() blocks the calling thread until doInBackground returns; if get
            // itself throws, result keeps its false default.
            result = new AsyncTask<Void,Void,Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {

                    try {
                        if (ipAddress != null) {

                            // Construct the Printer's object
                            Printer printer = new Printer(new PrinterSocketConnexion(ipAddress), 203, 80, 45);
                            ExternalPrinterUtil.print(jsonArray, printer);

                        } else {
                            SunmiPrinterUtil.print(jsonArray);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception from either printer path becomes false here instead of
                        // reaching the caller.
                        return false;
                    }
                    return true;
                }
            }.execute().get();
        } catch (Exception e) {
        e.printStackTrace();
    }


        return result;
    }
}
