package com.bellevio.pointofsale;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;

import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.presentation.ScreenManager;
import com.bellevio.pointofsale.webservice.BellevioApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

import standin.PosServiceStandIn;

/**
 * What the host gives the app on a device, for the tests and the start: the backend stand-in as
 * the API address, Retrofit's main-thread callbacks, Picasso's provider, fresh singletons, and a
 * second display for the customer screen.
 */
public final class AppTestSupport {
    private static PosServiceStandIn backend;

    private AppTestSupport() {
    }

    /** One backend stand-in for the whole run; each call also gives the app fresh singletons. */
    public static PosServiceStandIn startApp() throws Exception {
        if (backend == null) {
            backend = new PosServiceStandIn(0);
        }
        useBackend(backend.baseUrl());
        setStatic(LocalDataSource.class, "instance", null);
        setStatic(ScreenManager.class, "manager", null);
        PosDatabase.destroyInstance();
        setStatic(Picasso.class, "singleton", null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return backend;
    }

    /** Points the app at baseUrl; the next BellevioApiClient is built with it. */
    public static void useBackend(String baseUrl) throws Exception {
        // Retrofit posts callbacks to the main looper only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("bellevio.api.url", baseUrl);
        setStatic(BellevioApiClient.class, "instance", null);
    }

    /**
     * Runs the main looper until done is true, for at most ten seconds; the host's clock moves on
     * with it, for delayed messages such as Picasso's batches.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a database call off the main thread, as Room asks. */
    public static <T> T offMainThread(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Adds a second display with the flags ScreenManager looks for in a presentation display. */
    public static Display addPresentationDisplay() {
        int id = ShadowDisplayManager.addDisplay("w800dp-h480dp");
        Context context = RuntimeEnvironment.getApplication();
        Display display = context.getSystemService(DisplayManager.class).getDisplay(id);
        shadowOf(display).setFlags(Display.FLAG_SECURE | Display.FLAG_SUPPORTS_PROTECTED_BUFFERS | Display.FLAG_PRESENTATION);
        return display;
    }

    /** Loads a merchant of the stand-in into LocalDataSource as installation does. */
    public static void setMerchant(String id) {
        String url = backend.baseUrl() + "backoffice/" + id;
        LocalDataSource.getInstance().setMerchantId(id);
        LocalDataSource.getInstance().setMerchantUrl(url);
        LocalDataSource.getInstance().setMerchantLoyaltyUrl(backend.baseUrl() + "loyalty/" + id);
        LocalDataSource.getInstance().setMerchantLogoUrl(url);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
