/*
 * Lazily builds one Retrofit client for BellevioApi and exposes its endpoints through thin
 * wrappers that return Calls without running them. The first getInstance call creates the OkHttp
 * client, the Retrofit instance and the proxy kept in the static api field. Each wrapper then
 * delegates to that proxy, so callers decide whether to execute or enqueue.
 */
package com.bellevio.pointofsale.webservice;

import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.CrashError;
import com.bellevio.pointofsale.model.Merchant;
import com.bellevio.pointofsale.model.SideScreen;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BellevioApiClient {

    /**
     * Retrofit requires the base URL to end with '/'. The system property bellevio.api.url, when
     * set, takes its place.
     */
    private static final String BASE_URL = "https://api.pos-backend.example/PosService.svc/json/";
    /**
     * Static yet assigned only in the constructor; the wrappers can use it because an instance
     * exists only after construction.
     */
    private static BellevioApi api;
    private static BellevioApiClient instance;

    private BellevioApiClient() {

        // Two-minute read and connect timeouts let slow backend responses complete before OkHttp
        // gives up.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bellevio.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        api = retrofit.create(BellevioApi.class);
    }

    public static BellevioApiClient getInstance() {
        // Creates the client on first use; later calls return the same instance.
        if (instance == null) {
            instance = new BellevioApiClient();
        }
        return instance;
    }

    public Call<Void> logError(CrashError error) {
        return api.logError(error);
    }

    /**
     * Maps to merchants/code/{code}, with code placed in the path.
     */
    public Call<Merchant> getMerchant(String code) {
        return api.getMerchantFromCode(code);
    }

    public Call<List<Category>> getAllCategoriesWithProducts() {
        return api.getAllCategoriesWithProducts();
    }

    public Call<SideScreen> getSideScreen(String merchantId) {
        return api.getPosSideScreen(merchantId);
    }
}
