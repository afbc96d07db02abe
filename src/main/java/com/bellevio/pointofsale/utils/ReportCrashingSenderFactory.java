/*
 * Lets ACRA build the crash sender above; because enabled returns true, the sender is used for
 * every configuration.
 */
package com.bellevio.pointofsale.utils;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class ReportCrashingSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new ReportCrashingSender();
    }

    @Override
    public boolean enabled(CoreConfiguration coreConfiguration) {
        return true;
    }
}
