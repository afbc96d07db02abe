/*
 * Presentation on a second display showing one media item, an image via Picasso or a video via
 * MPlayer, next to an order area and a QR area hidden at start. Orders go into screenLayout
 * through OrderDisplayUtil. The static position carries video progress across instances:
 * onSelect(false) saves it and onSelect(true) sets the source from it; onStop calls the player's
 * onDestroy.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.model.SideScreenMedia;
import com.bellevio.pointofsale.player.IMPlayListener;
import com.bellevio.pointofsale.player.IMPlayer;
import com.bellevio.pointofsale.player.MPlayer;
import com.bellevio.pointofsale.player.MPlayerException;
import com.bellevio.pointofsale.player.MinimalDisplay;
import com.squareup.picasso.Picasso;

public class VerticalSplitWithOrder extends Presentation implements OrderDisplay, QrCodeDisplay {

    private SideScreenMedia media;

    private ImageView mImageView;
    private ImageView qrCodeView;
    private SurfaceView mPlayerView;

    private LinearLayout screenLayout, orderLayout, qrCodeLayout;

    private MPlayer player;
    /**
     * Static, so it is shared by every instance and outlives any one presentation; it is separate
     * from VideoWebViewDisplay's own position.
     */
    public static int position;

    private Context context;

    public VerticalSplitWithOrder(Context context, Display display, SideScreenMedia media) {
        super(context, display);
        this.media = media;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vice_vertical_split_with_order);
        initView();
    }

    private void initView() {
        screenLayout = findViewById(R.id.screenLayout);
        orderLayout = findViewById(R.id.orderLayout);
        qrCodeLayout = findViewById(R.id.qrCodeLayout);

        mImageView = findViewById(R.id.imageView);
        qrCodeView = findViewById(R.id.qrCodeView);
        mPlayerView = findViewById(R.id.mPlayerView);

        qrCodeLayout.setVisibility(View.GONE);

        // Only IMAGE and VIDEO are handled; a null or other mediaType leaves both the image and
        // the player view visible and loads nothing.
        if (media.mediaType != null) {
            if (media.mediaType.equals("IMAGE")) {
                mPlayerView.setVisibility(View.GONE);
                Picasso.get().load(media.src).into(mImageView);
            } else if (media.mediaType.equals("VIDEO")) {
                mImageView.setVisibility(View.GONE);
                // Video path: the image view is hidden, and the player is built and pointed at the
                // source from the saved position.
                initPlayer();
            }
        }
    }

    private void initPlayer() {
        player = new MPlayer();
        player.setDisplay(new MinimalDisplay(mPlayerView));
        player.setPlayListener(new IMPlayListener() {
            @Override
            public void onComplete(IMPlayer imPlayer) {
                try {
                    // Sets the same source again at position 0 when playback ends; a failure is
                    // only printed.
                    imPlayer.setSource(media.src, 0);
                } catch (MPlayerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(IMPlayer imPlayer) {
            }

            @Override
            public void onResume(IMPlayer imPlayer) {

            }

            @Override
            public void onStart(IMPlayer imPlayer) {

            }
        });
        // Runs right after the listener is set, so a new presentation continues from the last
        // position saved by onSelect(false).
        onSelect(true);
    }

    /**
     * true sets the source at the saved position and calls onResume; false records the current
     * position. Nothing happens when no player exists, as for images.
     */
    public void onSelect(boolean play) {
        if (player != null) {
            if (play) {
                try {
                    player.setSource(media.src, position);
                    player.onResume();
                } catch (Exception e) {
                    // Any exception, not just MPlayerException, is reported as a short toast with
                    // its message.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            } else {
                // A zero position is never stored, so a player reporting 0 keeps the earlier saved
                // value: saved 5000, player reports 0, position stays 5000.
                if (player.getPosition() != 0) {
                    position = player.getPosition();
                }
            }
        }
    }

    // Called once the presentation is dismissed: the player lets its stream and decoder go.
    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
    }

    @Override
    public void displayOrder(String order) {
        OrderDisplayUtil.displayOrder(context, screenLayout, order);
    }

    @Override
    public void hideOrder() {
        OrderDisplayUtil.hideOrder(screenLayout);
    }

    @Override
    public void showQrCode(Bitmap codeBitmap) {
        // Reveals the whole qrCodeLayout that initView hid, then sets the bitmap; works only after
        // onCreate.
        qrCodeLayout.setVisibility(View.VISIBLE);
        qrCodeView.setImageBitmap(codeBitmap);
    }

    @Override
    public void hideQrCode(){
        qrCodeLayout.setVisibility(View.GONE);
    }


    public void update(String order) {

    }
}
