package com.bellevio.pointofsale.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bellevio.pointofsale.AppTestSupport;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.CrashReportData;
import org.acra.plugins.ServicePluginLoader;
import org.acra.sender.ReportSenderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PosServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void senderPostsTheReportToTheBackend() throws Exception {
        PosServiceStandIn backend = AppTestSupport.startApp();
        backend.loggedErrors().clear();
        CrashReportData report = new CrashReportData();
        report.put(ReportField.STACK_TRACE.toString(), "java.lang.IllegalStateException: till closed");
        new ReportCrashingSender().send(RuntimeEnvironment.getApplication(), report);
        AppTestSupport.waitFor(() -> !backend.loggedErrors().isEmpty());
        assertEquals(report.toJSON(), backend.loggedErrors().get(0));
    }

    @Test
    public void applicationStartsAcraWithTheBackendSender() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(ACRA.isInitialised());
        boolean found = false;
        for (ReportSenderFactory factory : new ServicePluginLoader().loadEnabled(new CoreConfigurationBuilder(application).build(), ReportSenderFactory.class)) {
            found |= factory instanceof ReportCrashingSenderFactory;
        }
        assertTrue(found);
    }
}
