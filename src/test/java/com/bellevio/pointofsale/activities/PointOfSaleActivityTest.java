/*
 * Tests the till screen and the JsObject bridge its web page calls. It checks that the till loads
 * the merchant URL and adds the bridge only after the page finishes, keeps off-site links out of
 * the WebView, and opens a per-merchant presentation on the added display. It also checks the
 * bridge's calls for the order, loyalty QR code, scanning, credit notes, device model and toasts.
 * setUp adds a presentation display before each test; till stores the merchant, builds the
 * activity and waits for the dialog. presentation returns the most recently created dialog, so
 * each check refers to the newest customer screen.
 */
package com.bellevio.pointofsale.activities;

import static com.bellevio.pointofsale.AppTestSupport.offMainThread;
import static com.bellevio.pointofsale.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.CreditNote;
import com.bellevio.pointofsale.presentation.sidesceen.LogoDisplay;
import com.bellevio.pointofsale.presentation.sidesceen.LogoWithOrderDisplay;
import com.bellevio.pointofsale.presentation.sidesceen.VerticalSplitWithOrder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointOfSaleActivityTest {
    /**
     * Two lines, Pizza at quantity 2 for 6 and a Happy Meal combo for 5.5, total 11.5. The
     * expected texts show '#PRICE#' variants left out of names, and combo items grouped by step,
     * so "Chicken Burger, Fries" share one main row.
     */
    private static final String ORDER = "{'amountAfterTax': 11.5, 'orderLines': ["
            + "{'quantity': 2, 'amountAfterTax': 6, 'product': {'name': 'Pizza', 'selectedVariants': [{'value': '40cm'}, {'value': '#PRICE#'}]}},"
            + "{'quantity': 1, 'amountAfterTax': 5.5, 'product': {'name': 'Happy Meal'}, 'comboProducts': ["
            + "{'step': 'main', 'name': 'Chicken Burger', 'selectedVariants': [{'value': '#PRICE#'}]},"
            + "{'step': 'main', 'name': 'Fries'}, {'step': 'drink', 'name': 'Tropico', 'selectedVariants': [{'value': '33cl'}]}]}]}";

    /**
     * Kept so tests can check which display a presentation uses and remove the display again.
     */
    private Display display;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        display = AppTestSupport.addPresentationDisplay();
    }

    private ActivityController<PointOfSaleActivity> till(String merchantId) throws InterruptedException {
        // The merchant is set before the activity is built, since the till reads it while
        // starting.
        AppTestSupport.setMerchant(merchantId);
        ActivityController<PointOfSaleActivity> controller = Robolectric.buildActivity(PointOfSaleActivity.class).setup();
        // Only passes when a presentation is created, so it depends on the display added in setUp.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return controller;
    }

    private static Dialog presentation() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean hasImage(Dialog dialog) {
        // The drawable is set only once the image has arrived, which happens asynchronously.
        return ((ImageView) dialog.findViewById(R.id.imageView)).getDrawable() != null;
    }

    /**
     * Collects TextView texts in depth-first order into the given list and returns that list.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    @Test
    public void tillLoadsTheMerchantUrlAndHandsThePageTheBridge() throws Exception {
        PointOfSaleActivity activity = till("m-100").get();
        WebView webView = activity.findViewById(R.id.webView);
        // The page loaded is exactly the merchant URL that LocalDataSource gives.
        assertEquals(LocalDataSource.getInstance().getMerchantUrl(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The bridge is not registered after the first load; only onPageFinished, called below,
        // adds it.
        assertNull(shadowOf(webView).getJavascriptInterface("sunmi"));
        // Simulates the page finishing by calling the client's callback directly.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("sunmi") instanceof JsObject);
    }

    @Test
    public void onlyLinksOnTheMerchantSiteLoadInTheTill() throws Exception {
        WebView webView = till("m-100").get().findViewById(R.id.webView);
        String merchantUrl = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true keeps the WebView from loading the link itself; the link is sent out as
        // an ACTION_VIEW intent, and the WebView stays on the merchant URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/offer"));
        assertEquals(merchantUrl, shadowOf(webView).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/offer", browser.getDataString());

        // This URL differs from the merchant URL only in its path; the client still overrides it
        // but loads it into the WebView.
        String orders = Uri.parse(merchantUrl).buildUpon().path("backoffice/orders").toString();
        assertTrue(client.shouldOverrideUrlLoading(webView, orders));
        assertEquals(orders, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void eachTemplateOpensItsPresentationUntilTheTillCloses() throws Exception {
        // m-200 gets a LogoDisplay, m-100 a VerticalSplitWithOrder with an image and no video, and
        // m-300 a VerticalSplitWithOrder without an image.
        ActivityController<PointOfSaleActivity> controller = till("m-200");
        assertTrue(presentation() instanceof LogoDisplay);
        // The presentation runs on the display added in setUp, not on the default one.
        assertEquals(display.getDisplayId(), presentation().getContext().getDisplay().getDisplayId());
        waitFor(() -> hasImage(presentation()));
        assertTrue(hasImage(presentation()));
        // Destroying the till dismisses its presentation.
        controller.pause().stop().destroy();
        assertFalse(presentation().isShowing());

        till("m-100");
        assertTrue(presentation() instanceof VerticalSplitWithOrder);
        waitFor(() -> hasImage(presentation()));
        assertTrue(hasImage(presentation()));
        // m-100's media is an image, so the player view stays hidden.
        assertEquals(View.GONE, presentation().findViewById(R.id.mPlayerView).getVisibility());

        till("m-300");
        Dialog orderOnly = presentation();
        assertTrue(orderOnly instanceof VerticalSplitWithOrder);
        assertTrue(orderOnly.isShowing());
        // m-300's customer screen shows without any image.
        assertFalse(hasImage(orderOnly));
    }

    @Test
    public void withoutSecondDisplayNoPresentationOpensAndScreenCallsChangeNothing() throws Exception {
        // With the display removed, till() would wait for a dialog that never comes, so the
        // activity is built directly.
        ShadowDisplayManager.removeDisplay(display.getDisplayId());
        AppTestSupport.setMerchant("m-300");
        PointOfSaleActivity activity = Robolectric.buildActivity(PointOfSaleActivity.class).setup().get();
        JsObject bridge = new JsObject(activity);
        bridge.showOrderToSecondScreen(ORDER);
        bridge.showLoyaltyQrCode();
        bridge.hideLoyaltyQrCode();
        bridge.hideOrderToSecondScreen();
        // Every bridge call that touches the customer screen must do nothing without a display,
        // creating no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bridgeShowsAndHidesTheOrderAndTheLoyaltyQrCode() throws Exception {
        JsObject bridge = new JsObject(till("m-300").get());
        Dialog screen = presentation();
        LinearLayout screenLayout = screen.findViewById(R.id.screenLayout);

        bridge.showOrderToSecondScreen(ORDER);
        // The order view is added as a second child of screenLayout, and hiding it removes it
        // again.
        assertEquals(2, screenLayout.getChildCount());
        List<String> texts = texts(screenLayout.getChildAt(1), new ArrayList<>());
        assertEquals("Designation", texts.get(0));
        // After three header texts, each line gives name, quantity and amount with two decimals,
        // so 6 prints as "6.00" and 5.5 as "5.50".
        assertEquals(List.of("Pizza 40cm", "2", "6.00"), texts.subList(3, 6));
        assertEquals(List.of("Happy Meal", "1", "5.50"), texts.subList(6, 9));
        assertTrue(texts.containsAll(List.of("→ Chicken Burger, Fries", "→ Tropico 33cl")));
        // The last two texts are the label and the total, 11.5 printed as "11.50".
        assertEquals(List.of("Total", "11.50"), texts.subList(texts.size() - 2, texts.size()));
        bridge.hideOrderToSecondScreen();
        assertEquals(1, screenLayout.getChildCount());

        bridge.showLoyaltyQrCode();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qrCodeLayout).getVisibility());
        // The QR image is drawn when the code is shown.
        assertNotNull(((ImageView) screen.findViewById(R.id.qrCodeView)).getDrawable());
        bridge.hideLoyaltyQrCode();
        assertEquals(View.GONE, screen.findViewById(R.id.qrCodeLayout).getVisibility());
    }

    @Test
    public void scannedValuesReachThePage() throws Exception {
        PointOfSaleActivity activity = till("m-100").get();
        new JsObject(activity).startScan();
        // startScan starts an activity for a result; its action and package are checked.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.summi.scan", scan.getAction());
        assertEquals("com.sunmi.sunmiqrcodescanner", scan.getPackage());

        HashMap<String, String> value = new HashMap<>();
        value.put("VALUE", "4006381333931");
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        data.add(value);
        // The result carries a "data" list of maps; the "VALUE" of the single entry reaches the
        // page as onScanResult with the value in double quotes.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", data));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("onScanResult(\"4006381333931\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void bridgeSavesCreditNotesAndAnswersSmallCalls() throws Exception {
        JsObject bridge = new JsObject(till("m-100").get());
        // saveCreditNote returns true and stores the amount under the barcode.
        assertTrue(bridge.saveCreditNote("2000000000015", 7.5));
        CreditNote note = offMainThread(() -> PosDatabase.getDatabase(bridge.context).creditNoteDao().getByBarcode("2000000000015"));
        assertEquals(7.5, note.amount, 0);
        Calendar validity = Calendar.getInstance();
        validity.setTime(note.validityDate);
        // Only the year is checked: the validity date is one year after the note is saved.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, validity.get(Calendar.YEAR));

        assertFalse(bridge.isMiniDevice());
        // With the model set to "T2 Mini" the same call returns true; with the default model it
        // returns false.
        ShadowBuild.setModel("T2 Mini");
        assertTrue(bridge.isMiniDevice());

        bridge.showMessage("Paid");
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoWithOrderDisplayOpensAndLoadsItsLogo() throws Exception {
        // Builds the activity before setting the merchant, since this test creates the
        // presentation itself.
        PointOfSaleActivity activity = Robolectric.buildActivity(PointOfSaleActivity.class).setup().get();
        AppTestSupport.setMerchant("m-100");
        // The display from setUp, the merchant's logo URL and "11.50" as the total are passed
        // directly to the constructor.
        LogoWithOrderDisplay logo = new LogoWithOrderDisplay(activity, display, LocalDataSource.getInstance().getMerchantLogoUrl(), "11.50");
        logo.show();
        // The logo loads asynchronously, so the test waits for its drawable.
        waitFor(() -> hasImage(logo));
        assertTrue(logo.isShowing());
        assertTrue(hasImage(logo));
    }
}
