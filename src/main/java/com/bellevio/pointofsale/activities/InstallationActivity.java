/*
 * Lets a user enter a username, fetches the matching merchant from the back-office API through
 * Retrofit, and on success stores it and opens the point-of-sale screen. The request runs
 * asynchronously with enqueue. onResponse shows the result text when no usable merchant comes
 * back, and onFailure shows a toast. processMerchant fills the LocalDataSource singleton, then
 * inserts the merchant into PosDatabase if no row with its id exists, waiting on that background
 * task before openPointOfSale finishes this activity.
 */
package com.bellevio.pointofsale.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.Merchant;
import com.bellevio.pointofsale.webservice.BellevioApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallationActivity extends AppCompatActivity {
    private ConstraintLayout container;
    private ProgressBar loadingProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        container = findViewById(R.id.container);
        loadingProgressBar = findViewById(R.id.loading);
        Button loginButton = findViewById(R.id.login);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Hidden again on an empty reply, a failed request or in openPointOfSale.
                loadingProgressBar.setVisibility(View.VISIBLE);
                String username = ((EditText) findViewById(R.id.username)).getText().toString();
                final TextView textResult = findViewById(R.id.textResult);

                // The username is sent exactly as typed, empty text included; on Android, Retrofit
                // delivers these callbacks on the main thread, so views are changed directly
                // inside them.
                Call<Merchant> call = BellevioApiClient.getInstance().getMerchant(username);
                call.enqueue(new Callback<Merchant>() {
                    @Override
                    public void onResponse(Call<Merchant> call, Response<Merchant> response) {
                        Merchant merchant = response.body();
                        // Retrofit returns a null body for non-2xx responses, so such a response
                        // counts as not found, as does a merchant without an id; the user can then
                        // retry.
                        if (merchant == null || merchant.id == null) {
                            loadingProgressBar.setVisibility(View.GONE);
                            textResult.setVisibility(View.VISIBLE);
                            return;
                        }
                        textResult.setVisibility(View.GONE);
                        processMerchant(merchant);
                    }

                    @Override
                    public void onFailure(Call<Merchant> call, Throwable t) {
                        // Reached on network or conversion errors; the throwable's message is
                        // placed directly before the fixed text.
                        loadingProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), t.getMessage() + "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void processMerchant(final Merchant merchant) {
        try {
            // The singleton is filled before the database write, so the point-of-sale screen still
            // has the merchant if the write fails and the catch opens it anyway.
            LocalDataSource.getInstance().setMerchantId(merchant.id);
            LocalDataSource.getInstance().setMerchantUrl(merchant.bellevioBackOfficeUrl);
            LocalDataSource.getInstance().setMerchantLoyaltyUrl(merchant.bellevioApplicationUrl);
            LocalDataSource.getInstance().setMerchantLogoUrl(merchant.bellevioBackOfficeUrl);
            PosDatabase db = PosDatabase.getDatabase(this);
            // execute().get() waits on the calling thread for the background write; errors inside
            // the task come out of get() as exceptions.
            boolean result = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    // Inserting only when no row has this id stops a repeated login as the same
                    // merchant from adding a duplicate; an existing row is left as it is.
                    if (db.merchantDao().get(merchant.id) == null) {
                        db.merchantDao().insert(merchant);
                    }
                    return true;
                }
            }.execute().get();
            if (result) {
                openPointOfSale();
            }
        } catch (Exception e) {
            // After any error, the message is shown and the point-of-sale screen opens anyway,
            // relying on the merchant already held in the singleton.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            openPointOfSale();
        }
    }

    private void openPointOfSale() {
        loadingProgressBar.setVisibility(View.GONE);
        // RESULT_OK is set for any caller that started this screen for a result.
        setResult(Activity.RESULT_OK);

        //Complete and destroy login activity once successful
        finish();
        // startActivity still works after finish(), because finish() only schedules this
        // activity's destruction.
        startActivity(new Intent(getApplicationContext(), PointOfSaleActivity.class));
    }
}
