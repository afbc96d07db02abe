/*
 * Presentation on a second display that shows one image fetched from url with Picasso, with a QR
 * code view kept hidden until showQrCode fills and reveals it. The views are found in onCreate, so
 * showQrCode and hideQrCode work only after the presentation has been created.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.bellevio.pointofsale.R;
import com.squareup.picasso.Picasso;

public class LogoDisplay extends Presentation implements QrCodeDisplay {

    private String url;

    private ImageView mImageView;
    private ImageView qrCodeView;

    private Context context;

    public LogoDisplay(Context context, Display display, String url) {
        super(context, display);
        this.url = url;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vice_logo);
        initView();
    }

    private void initView() {
        qrCodeView = findViewById(R.id.qrCodeView);
        qrCodeView.setVisibility(View.GONE);
        mImageView = findViewById(R.id.imageView);
        Picasso.get().load(url).into(mImageView);
    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
    }

    @Override
    public void showQrCode(Bitmap codeBitmap) {
        qrCodeView.setVisibility(View.VISIBLE);
        qrCodeView.setImageBitmap(codeBitmap);
    }

    @Override
    public void hideQrCode() {
        qrCodeView.setVisibility(View.GONE);
    }

    /**
     * onSelect and update have empty bodies here; they keep the same call shape as the other
     * side-screen presentations.
     */
    public void onSelect(boolean play) {
    }

    public void update(String order) {
    }
}
