package com.bellevio.pointofsale.presentation;

import android.content.Context;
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

    public BellevioWebViewClient(PointOfSaleActivity context, WebView webView) {
        this.activity = context;
        this.context = context.getApplicationContext();
        this.mWebView=webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        mWebView.addJavascriptInterface(new JsObject(activity), "sunmi");

    }
}
