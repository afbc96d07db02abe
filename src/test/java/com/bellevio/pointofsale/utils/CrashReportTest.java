/*
 * Checks crash reporting through ACRA. The app must start ACRA with ReportCrashingSenderFactory
 * among its senders. A silently handled exception must also reach the backend's recorded error
 * messages. The first test does the work of the send job itself, taking its configuration and
 * extras from the pending job that ACRA scheduled.
 */
package com.bellevio.pointofsale.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.os.PersistableBundle;

import com.bellevio.pointofsale.AppTestSupport;

import org.acra.ACRA;
import org.acra.config.CoreConfiguration;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.plugins.ServicePluginLoader;
import org.acra.sender.ReportSenderFactory;
import org.acra.sender.SendingConductor;
import org.acra.util.BundleWrapper;
import org.acra.util.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PosServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void reportMadeThroughAcraReachesTheBackend() throws Exception {
        PosServiceStandIn backend = AppTestSupport.startApp();
        // Clears anything logged while the app started, so only this test's report counts.
        backend.loggedErrors().clear();
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("drawer jammed"));
        // The host would run the send job ACRA scheduled: JobSenderService's work, with its extras.
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // The send job is scheduled asynchronously, so the test waits until one is pending.
        AppTestSupport.waitFor(() -> !scheduler.getAllPendingJobs().isEmpty());
        PersistableBundle extras = scheduler.getAllPendingJobs().get(0).getExtras();
        // The acraConfig extra holds the serialized CoreConfiguration, which is rebuilt here so
        // the conductor sends with the same settings.
        CoreConfiguration config = IOUtils.deserialize(CoreConfiguration.class, extras.getString("acraConfig"));
        new SendingConductor(RuntimeEnvironment.getApplication(), config).sendReports(false, BundleWrapper.wrap(extras));
        AppTestSupport.waitFor(() -> !backend.loggedErrors().isEmpty());
        // Passes the logged text as the failure message, so a mismatch shows what actually
        // arrived.
        assertTrue(backend.loggedErrors().get(0), backend.loggedErrors().get(0).contains("drawer jammed"));
    }

    @Test
    public void applicationStartsAcraWithTheBackendSender() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Application start alone must have initialised ACRA, since this test does no setup.
        assertTrue(ACRA.isInitialised());
        boolean found = false;
        // found ORs over every enabled factory, so the order they load in does not matter.
        for (ReportSenderFactory factory : new ServicePluginLoader().loadEnabled(new CoreConfigurationBuilder(application).build(), ReportSenderFactory.class)) {
            found |= factory instanceof ReportCrashingSenderFactory;
        }
        assertTrue(found);
    }
}
