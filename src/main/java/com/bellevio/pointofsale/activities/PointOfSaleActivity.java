/*
 * Runs the till screen: a WebView with the merchant page, plus a Presentation on a second display
 * when the device has one. onCreate loads the page and starts an asynchronous request for the
 * side-screen settings. When the response arrives, showPresentation builds a Presentation subclass
 * and stores it in the presentation field. Every later public method checks that field's type
 * before forwarding to it, so calls made before the response, or for a template that lacks the
 * feature, do nothing. startScan and onActivityResult send a scanned text back into the page as a
 * JavaScript call.
 */
package com.bellevio.pointofsale.activities;

import android.app.Presentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.model.ScreenTemplateEnum;
import com.bellevio.pointofsale.model.SideScreen;
import com.bellevio.pointofsale.model.SideScreenMedia;
import com.bellevio.pointofsale.presentation.BellevioWebViewClient;
import com.bellevio.pointofsale.presentation.ScreenManager;
import com.bellevio.pointofsale.presentation.sidesceen.LogoDisplay;
import com.bellevio.pointofsale.presentation.sidesceen.OrderDisplay;
import com.bellevio.pointofsale.presentation.sidesceen.QrCodeDisplay;
import com.bellevio.pointofsale.presentation.sidesceen.VerticalSplitWithOrder;
import com.bellevio.pointofsale.webservice.BellevioApiClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The till: the merchant's back office in a WebView, whose page reaches this activity through the
 * JsObject bridge, and the side screen's presentation on a second display when there is one.
 */
public class PointOfSaleActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against to recognise the scanner's reply;
     * startScan passes the same constant.
     */
    private static final int START_SCAN = 1;
    /**
     * Side in pixels of the square QR bitmap, used for the encoder size, the pixel array (400 ×
     * 400 = 160000 ints) and the bitmap.
     */
    private static final int QR_CODE_SIZE = 400;

    /**
     * Kept as a field so onActivityResult can call into the same page that started the scan.
     */
    private WebView webView;
    /**
     * Stays null until a side-screen response with a known template arrives, and stays null for
     * good without a presentation display or merchant id.
     */
    private Presentation presentation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_of_sale);

        webView = findViewById(R.id.webView);
        // JavaScript must be on for the page's bridge calls and for the evaluateJavascript call in
        // onActivityResult.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client hands the page the "sunmi" bridge once a page has loaded.
        webView.setWebViewClient(new BellevioWebViewClient(this, webView));
        webView.loadUrl(LocalDataSource.getInstance().getMerchantUrl());

        // Runs after the WebView is set up; it may return at once, or show the presentation later
        // from the network callback.
        initSideScreen();
    }

    /**
     * Asks the backend for the side screen only when a presentation display and a merchant id are
     * there; the response picks the presentation.
     */
    private void initSideScreen() {
        ScreenManager.getInstance().init(this);
        // Final so the anonymous callback below can capture it.
        final Display display = ScreenManager.getInstance().getPresentationDisplay();
        String merchantId = LocalDataSource.getInstance().getMerchantId();
        // With either one missing, no request is made and presentation stays null, so the order,
        // QR and lifecycle forwarding below all become no-ops.
        if (display == null || merchantId == null) {
            return;
        }
        // Asynchronous call; on Android, Retrofit delivers both callbacks on the main thread,
        // which is where a Presentation has to be created and shown.
        BellevioApiClient.getInstance().getSideScreen(merchantId).enqueue(new Callback<SideScreen>() {
            @Override
            public void onResponse(Call<SideScreen> call, Response<SideScreen> response) {
                // body() is null for a non-2xx status, so an HTTP error ends here with no
                // presentation and no toast, while onFailure only covers transport or conversion
                // failures.
                SideScreen sideScreen = response.body();
                // The reply can arrive after the user has left; isFinishing keeps a Presentation
                // from being opened for an activity that is closing.
                if (sideScreen != null && !isFinishing()) {
                    showPresentation(display, sideScreen);
                }
            }

            @Override
            public void onFailure(Call<SideScreen> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage() + "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPresentation(Display display, SideScreen sideScreen) {
        // An id that matches none of the three ScreenTemplateEnum constants returns before show(),
        // leaving presentation as it was.
        switch (sideScreen.screenTemplateId) {
            case ScreenTemplateEnum.IMAGE_ONLY:
                presentation = new LogoDisplay(this, display, LocalDataSource.getInstance().getMerchantLogoUrl());
                break;
            case ScreenTemplateEnum.VERTICAL_SPLIT_WITH_ORDER:
                // Only the first media of the response is passed on.
                presentation = new VerticalSplitWithOrder(this, display, sideScreen.medias.get(0));
                break;
            case ScreenTemplateEnum.ORDER_ONLY:
                // A media with no type: the presentation shows no media, only the order.
                presentation = new VerticalSplitWithOrder(this, display, new SideScreenMedia());
                break;
            default:
                return;
        }
        // Reached only through a break, so presentation here is always the object just built.
        presentation.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // instanceof is false for null, so onResume before the side screen arrives, or with a
        // logo-only screen, does nothing.
        if (presentation instanceof VerticalSplitWithOrder) {
            ((VerticalSplitWithOrder) presentation).onSelect(true);
        }
    }

    @Override
    protected void onPause() {
        // Saves the video's position, for onResume to play on from it.
        if (presentation instanceof VerticalSplitWithOrder) {
            ((VerticalSplitWithOrder) presentation).onSelect(false);
        }
        // The presentation is paused before super.onPause, mirroring onResume, which resumes it
        // after super.onResume.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A Presentation is a window of its own; it is dismissed here so it does not outlive the
        // activity that created it.
        if (presentation != null) {
            presentation.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Forwards the order JSON text unchanged, only when the current presentation can show orders.
     */
    public void showOrderDisplay(String jsonOrder) {
        if (presentation instanceof OrderDisplay) {
            ((OrderDisplay) presentation).displayOrder(jsonOrder);
        }
    }

    public void hideOrderDisplay() {
        if (presentation instanceof OrderDisplay) {
            ((OrderDisplay) presentation).hideOrder();
        }
    }

    /**
     * Shows a QR code of the merchant's loyalty URL.
     */
    public void showQrCode() {
        // The type check comes first, so nothing is encoded when the current presentation cannot
        // show a QR code.
        if (presentation instanceof QrCodeDisplay) {
            try {
                // ZXing throws WriterException when it cannot encode the text and
                // IllegalArgumentException for bad arguments such as empty contents; both end in
                // the toast below.
                BitMatrix matrix = new QRCodeWriter().encode(LocalDataSource.getInstance().getMerchantLoyaltyUrl(), BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
                int[] pixels = new int[QR_CODE_SIZE * QR_CODE_SIZE];
                for (int y = 0; y < QR_CODE_SIZE; y++) {
                    for (int x = 0; x < QR_CODE_SIZE; x++) {
                        // Row-major fill: the module at x=3, y=2 lands at index 2 × 400 + 3 = 803;
                        // set modules become black and unset ones white.
                        pixels[y * QR_CODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                // RGB_565 uses 2 bytes per pixel and has no alpha, which is enough for a
                // black-and-white image.
                Bitmap bitmap = Bitmap.createBitmap(pixels, QR_CODE_SIZE, QR_CODE_SIZE, Bitmap.Config.RGB_565);
                ((QrCodeDisplay) presentation).showQrCode(bitmap);
            } catch (WriterException | IllegalArgumentException e) {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void hideQrCode() {
        if (presentation instanceof QrCodeDisplay) {
            ((QrCodeDisplay) presentation).hideQrCode();
        }
    }

    /**
     * Starts the terminal's scanner app; onActivityResult hands what it scanned to the page.
     */
    public void startScan() {
        Intent intent = new Intent("com.summi.scan");
        // The package makes the intent explicit to one app; if that app is not installed,
        // startActivityForResult throws ActivityNotFoundException, which this method does not
        // catch.
        intent.setPackage("com.sunmi.sunmiqrcodescanner");
        startActivityForResult(intent, START_SCAN);
    }

    /**
     * The scanner returns "data", a list of maps whose "VALUE" is a scanned text; each one is passed
     * to the page's onScanResult(value).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled scan and a missing intent all return here without
        // calling into the page.
        if (requestCode != START_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The extra is read as Serializable and cast unchecked; a missing extra gives null and is
        // handled just below.
        List<Map<String, String>> results = (List<Map<String, String>>) data.getSerializableExtra("data");
        if (results == null) {
            return;
        }
        for (Map<String, String> result : results) {
            // Each result makes its own call, in list order. JSONObject.quote adds double quotes
            // and escapes the text, so 12"34 becomes onScanResult("12\"34"), and a null VALUE
            // becomes an empty string literal.
            webView.evaluateJavascript("onScanResult(" + JSONObject.quote(result.get("VALUE")) + ")", null);
        }
    }
}
