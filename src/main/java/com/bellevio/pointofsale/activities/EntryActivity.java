/*
 * Decides which screen opens at launch. If the local database already holds a merchant, its id and
 * URLs are loaded into the LocalDataSource singleton and the point-of-sale screen opens; otherwise
 * the installation screen opens. The database read runs in an AsyncTask that onCreate waits on, so
 * the choice is made before this activity finishes itself.
 */
package com.bellevio.pointofsale.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.Merchant;

public class EntryActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent screen = new Intent();
        Class<?> screenClass;
        try {
            // The class name comes from getScreenClassName; a name that cannot be resolved falls
            // back to the installation screen.
            screenClass = Class.forName(getScreenClassName());
        } catch (ClassNotFoundException e) {
            screenClass = InstallationActivity.class;
        }
        screen.setClass(getApplicationContext(), screenClass);
        startActivity(screen);
        // Finishing right after the launch keeps this view-less routing activity out of the back
        // stack.
        finish();
    }

    private String getScreenClassName() {
        String screenClassName = InstallationActivity.class.getName();
        if (setMerchantFromDb()) {
            screenClassName = PointOfSaleActivity.class.getName();
        }
        return screenClassName;
    }

    private boolean setMerchantFromDb() {
        PosDatabase db = PosDatabase.getDatabase(this);
        try {
            // get() blocks the calling thread until doInBackground returns; any exception from the
            // task or the wait lands in the catch and yields false, which selects the installation
            // screen.
            return new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    Merchant merchant = db.merchantDao().getFirst();
                    if (merchant != null) {
                        // Copies the merchant's id and URLs into the singleton for later screens,
                        // using the same four setters as InstallationActivity.processMerchant.
                        LocalDataSource.getInstance().setMerchantId(merchant.id);
                        LocalDataSource.getInstance().setMerchantUrl(merchant.bellevioBackOfficeUrl);
                        LocalDataSource.getInstance().setMerchantLoyaltyUrl(merchant.bellevioApplicationUrl);
                        LocalDataSource.getInstance().setMerchantLogoUrl(merchant.bellevioBackOfficeUrl);
                        return true;
                    }
                    return false;
                }
            }.execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
