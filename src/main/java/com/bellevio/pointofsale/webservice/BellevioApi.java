/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each annotated method into a
 * Call against the base URL set in BellevioApiClient. Placeholders in the relative paths are
 * filled from the method arguments through @Path.
 */
package com.bellevio.pointofsale.webservice;

import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.CrashError;
import com.bellevio.pointofsale.model.Merchant;
import com.bellevio.pointofsale.model.SideScreen;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BellevioApi {

    /**
     * The CrashError body is serialized to JSON by the Gson converter registered in
     * BellevioApiClient.
     */
    @POST("log/error")
    Call<Void> logError(@Body CrashError error);

    /**
     * ResponseBody leaves the raw response unconverted.
     */
    @GET("version")
    Call<ResponseBody> getVersion();

    @GET("merchants/code/{code}")
    Call<Merchant> getMerchantFromCode(@Path("code") String code);

    @GET("categories")
    Call<List<Category>> getAllCategoriesWithProducts();

    @GET("pos/{merchantId}/sidescreen")
    Call<SideScreen> getPosSideScreen(@Path("merchantId") String merchantId);
}
