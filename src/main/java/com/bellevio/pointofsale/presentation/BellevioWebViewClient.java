/*
 * Steers navigation in a WebView and, after each page finishes loading, attaches a JavaScript
 * bridge object built around the hosting activity. Links on the host currently shown stay inside
 * the WebView; any other link, or one without a host, is handed to the system as a view intent.
 */
package com.bellevio.pointofsale.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellevio.pointofsale.activities.JsObject;
import com.bellevio.pointofsale.activities.PointOfSaleActivity;

public class BellevioWebViewClient extends WebViewClient {

    Context context;
    WebView mWebView;

    PointOfSaleActivity activity;

    public BellevioWebViewClient(Context context, WebView webView) {
        this.context = context;
        this.mWebView=webView;
    }

    public BellevioWebViewClient(PointOfSaleActivity activity, WebView webView) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mWebView=webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the site already shown loads here, where its pages get the bridge; a link to any
        // other site opens in the browser.
        Uri uri = Uri.parse(url);
        if (uri.getHost() != null && view.getUrl() != null && uri.getHost().equals(Uri.parse(view.getUrl()).getHost())) {
            view.loadUrl(url);
        } else {
            // A URL with no host, such as a mailto: or tel: one, also lands here; NEW_TASK is
            // needed because context may be the application context, and starting an activity from
            // a non-activity context requires it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Returning true tells the WebView the URL was handled here, so it never navigates on its
        // own.
        return true;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        mWebView.addJavascriptInterface(new JsObject(activity), "sunmi");

    }
}
