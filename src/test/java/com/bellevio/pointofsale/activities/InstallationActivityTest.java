/*
 * Drives InstallationActivity through its login button with a merchant code and checks three
 * outcomes. A known code stores the merchant and opens the till, an unknown or empty code shows
 * textResult and leaves the screen open, and an unreachable backend shows a failure toast. login
 * builds the screen, types the code into username and clicks login; each test then waits for the
 * asynchronous result with waitFor. Database reads go through offMainThread.
 */
package com.bellevio.pointofsale.activities;

import static com.bellevio.pointofsale.AppTestSupport.offMainThread;
import static com.bellevio.pointofsale.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class InstallationActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
    }

    /**
     * Returns right after the click, before any answer arrives, so callers must wait for the
     * outcome they expect.
     */
    private InstallationActivity login(String code) {
        InstallationActivity activity = Robolectric.buildActivity(InstallationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(code);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private PosDatabase db() {
        return PosDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void knownCodeStoresTheMerchantOnceAndOpensTheTill() throws Exception {
        // Logs in twice with the same code; the count check below requires the second login not to
        // add another row.
        for (int i = 0; i < 2; i++) {
            InstallationActivity activity = login("DEMO");
            waitFor(activity::isFinishing);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PointOfSaleActivity.class.getName(), next.getComponent().getClassName());
        }
        // Two logins with DEMO must leave exactly one merchant row.
        assertEquals(1, (int) offMainThread(() -> db().merchantDao().count()));
        // DEMO resolves to merchant m-100, whose stored name is checked here.
        assertEquals("Demo Burger", offMainThread(() -> db().merchantDao().get("m-100")).name);
        LocalDataSource data = LocalDataSource.getInstance();
        assertEquals("m-100", data.getMerchantId());
        // Only suffixes are checked, since these URLs begin with the backend's address.
        assertTrue(data.getMerchantUrl().endsWith("/backoffice/m-100"));
        assertTrue(data.getMerchantLoyaltyUrl().endsWith("/loyalty/m-100"));
        assertTrue(data.getMerchantLogoUrl().endsWith("/backoffice/m-100/assets/icons/loading-icon.png"));
    }

    @Test
    public void unknownOrEmptyCodeShowsTextResultAndStays() throws Exception {
        // The empty code is tried as well and must fail the same way as an unknown one.
        for (String code : new String[]{"NOPE", ""}) {
            InstallationActivity activity = login(code);
            TextView textResult = activity.findViewById(R.id.textResult);
            // textResult is still GONE right after the click, so the wait below sees the change
            // made by the answer.
            assertEquals(View.GONE, textResult.getVisibility());
            waitFor(() -> textResult.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, textResult.getVisibility());
            // The loading indicator is hidden again once the answer arrives.
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Neither failed code may leave a merchant row behind.
        assertEquals(0, (int) offMainThread(() -> db().merchantDao().count()));
    }

    @Test
    public void stoppedBackendShowsTheFailureToast() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; closing the socket at the end of the block
        // leaves nothing listening there, so connections fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Points the app at that empty port after startApp, so the login request cannot connect.
        AppTestSupport.useBackend("http://127.0.0.1:" + port + "/");
        InstallationActivity activity = login("DEMO");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // endsWith allows text before the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Something went wrong...Please try later!"));
        // A failed request leaves the installation screen open.
        assertFalse(activity.isFinishing());
    }
}
