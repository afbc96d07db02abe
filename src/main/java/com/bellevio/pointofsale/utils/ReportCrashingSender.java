/*
 * Sends crash reports collected by ACRA to the backend's error log endpoint. send wraps the
 * report's JSON in a CrashError and queues an asynchronous Retrofit call whose outcome is ignored.
 */
package com.bellevio.pointofsale.utils;

import android.content.Context;

import com.bellevio.pointofsale.model.CrashError;
import com.bellevio.pointofsale.webservice.BellevioApiClient;

import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCrashingSender implements ReportSender {
    @Override
    public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
        try {
            CrashError error = new CrashError();
            // toJSON can throw JSONException; in that case nothing is sent and the exception is
            // only printed.
            error.message = errorContent.toJSON();


            // enqueue returns at once, so send finishes before the request does and never throws
            // ReportSenderException itself.
            BellevioApiClient.getInstance().logError(error).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Nothing to do, the crash reporter stays silent
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Nothing to do, the crash reporter stays silent
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
