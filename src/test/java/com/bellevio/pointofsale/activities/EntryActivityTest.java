/*
 * Checks how EntryActivity routes on start: with no stored merchant it starts the installation
 * screen, and once a merchant row is in the database it starts the till and LocalDataSource
 * returns values taken from that row. nextScreen builds the entry activity, asserts that it
 * finished, and returns the class name of the activity it started.
 */
package com.bellevio.pointofsale.activities;

import static com.bellevio.pointofsale.AppTestSupport.offMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.Merchant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
    }

    private String nextScreen() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity takes the intent off the queue, so each build is checked on its
        // own.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesToInstallationWithoutMerchantAndToTheTillWithOne() throws Exception {
        assertEquals(InstallationActivity.class.getName(), nextScreen());

        Merchant merchant = new Merchant();
        merchant.id = "m-7";
        merchant.bellevioBackOfficeUrl = "http://127.0.0.1/office";
        merchant.bellevioApplicationUrl = "http://127.0.0.1/loyalty";
        PosDatabase db = PosDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // offMainThread runs the insert elsewhere and returns the callable's result, which is null
        // here.
        offMainThread(() -> {
            db.merchantDao().insert(merchant);
            return null;
        });

        // The same entry screen now routes to the till, showing that routing reads the merchant
        // stored above.
        assertEquals(PointOfSaleActivity.class.getName(), nextScreen());
        assertEquals("m-7", LocalDataSource.getInstance().getMerchantId());
        assertEquals("http://127.0.0.1/office", LocalDataSource.getInstance().getMerchantUrl());
        assertEquals("http://127.0.0.1/loyalty", LocalDataSource.getInstance().getMerchantLoyaltyUrl());
        assertEquals("http://127.0.0.1/office/assets/icons/loading-icon.png", LocalDataSource.getInstance().getMerchantLogoUrl());
    }
}
