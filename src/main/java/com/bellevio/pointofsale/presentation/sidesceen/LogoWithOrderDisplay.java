/*
 * Presentation on a second display that inflates the logo layout and, once onCreate runs, loads
 * the image at url into it with Picasso. onSelect and update have empty bodies, so after creation
 * nothing on this screen changes.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevio.pointofsale.R;
import com.squareup.picasso.Picasso;

public class LogoWithOrderDisplay extends Presentation {

    private String url, orderTotal;

    private ImageView mImageView;
    private TextView totalTextView;

    private Context context;

    public LogoWithOrderDisplay(Context context, Display display, String url, String total) {
        super(context, display);
        this.url = url;
        this.context = context;
        this.orderTotal = total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vice_logo);
        initView();
    }

    private void initView() {

        mImageView = findViewById(R.id.imageView);

        Picasso.get().load(url).into(mImageView);
    }


    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
    }

    public void onSelect(boolean play) {
    }

    public void update(String order) {

    }
}
