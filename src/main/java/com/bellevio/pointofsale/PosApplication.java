package com.bellevio.pointofsale;

import android.app.Application;
import android.content.Context;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.StringFormat;

/**
 * Starts ACRA with JSON reports; ACRA finds ReportCrashingSenderFactory through its
 * META-INF/services entry and hands each report to ReportCrashingSender.
 */
public class PosApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ACRA.init(this, new CoreConfigurationBuilder(this).setReportFormat(StringFormat.JSON));
    }
}
