/*
 * Checks the Retrofit API against the backend that startApp serves: the shared client returns two
 * categories, the second named Drinks, and a bare Retrofit on the same base URL reads the version
 * as text.
 */
package com.bellevio.pointofsale.webservice;

import static org.junit.Assert.assertEquals;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.model.Category;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class BellevioApiTest {

    @Test
    public void categoriesAndVersionComeFromTheBackend() throws Exception {
        String baseUrl = AppTestSupport.startApp().baseUrl();
        List<Category> categories = BellevioApiClient.getInstance().getAllCategoriesWithProducts().execute().body();
        assertEquals(2, categories.size());
        assertEquals("Drinks", categories.get(1).name);
        // With no converter factory, Retrofit can only hand back a raw ResponseBody, and string()
        // reads the version from it.
        BellevioApi api = new Retrofit.Builder().baseUrl(baseUrl).build().create(BellevioApi.class);
        assertEquals("1.0.0", api.getVersion().execute().body().string());
    }
}
