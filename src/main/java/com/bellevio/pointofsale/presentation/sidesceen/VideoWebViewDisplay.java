/*
 * Presentation on a second display that splits into a video played by MPlayer from a local path
 * and a WebView loading url. onCreate must find the views before the player and the WebView are
 * set up, since both use them. The static position keeps video progress between instances the same
 * way it does in VerticalSplitWithOrder, and onStop calls the player's onDestroy.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.player.IMPlayListener;
import com.bellevio.pointofsale.player.IMPlayer;
import com.bellevio.pointofsale.player.MPlayer;
import com.bellevio.pointofsale.player.MPlayerException;
import com.bellevio.pointofsale.player.MinimalDisplay;
import com.bellevio.pointofsale.presentation.BellevioWebViewClient;

import java.io.File;

public class VideoWebViewDisplay extends Presentation {

    private String path;
    private String url;

    private SurfaceView mPlayerView;
    private WebView mWebView;
    private LinearLayout container, llyRight;

    private MPlayer player;
    /**
     * Static and shared by all instances, separate from VerticalSplitWithOrder.position.
     */
    public static int position;

    private Context context;

    public VideoWebViewDisplay(Context context, Display display, String path, String url) {
        super(context, display);
        this.path = path;
        this.url = url;
        this.context = context;

        // Toasts show the path and whether a file exists there, at construction and before any
        // view is created.
        Toast.makeText(context, "VideoDisplay: ------------>" + path, Toast.LENGTH_SHORT).show();
        Toast.makeText(context, "VideoDisplay: --------->" + new File(path).exists(), Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vice_video_webview);

        // initView has to run first: initPlayer reads mPlayerView and initWebView reads mWebView,
        // both null until found.
        initView();
        initPlayer();
        initWebView();
    }

    private void initView() {
        mPlayerView = findViewById(R.id.mPlayerView);
        container = findViewById(R.id.playerContainer);
        llyRight = findViewById(R.id.lly_right);
        mWebView = findViewById(R.id.wv_vice_view);
    }

    private void initPlayer() {
        player = new MPlayer();
        player.setDisplay(new MinimalDisplay(mPlayerView));
        player.setPlayListener(new IMPlayListener() {
            @Override
            public void onComplete(IMPlayer imPlayer) {
                try {
                    // Sets the same path again at position 0 when playback ends; an error is only
                    // printed.
                    imPlayer.setSource(path, 0);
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
        // Sets the source at the last saved position as soon as the player exists.
        onSelect(true);
    }

    private void initWebView() {
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript, file access, DOM storage and databases are enabled, and an app cache path
        // under the app cache directory is set.
        mWebView.getSettings().setJavaScriptEnabled(true);
        Toast.makeText(context, context.getCacheDir().getAbsolutePath(), Toast.LENGTH_SHORT).show();
        mWebView.getSettings().setAppCachePath(context.getCacheDir().getAbsolutePath() + "/secondary");
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setBackgroundColor(Color.rgb(96, 96, 96));
        // History and cache are cleared and LOAD_NO_CACHE is set, so each load fetches the page
        // from the network rather than a stored copy.
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Same-host links stay in this WebView; other links go out as view intents.
        mWebView.setWebViewClient(new BellevioWebViewClient(context, mWebView));
        mWebView.loadUrl(url);
    }

    /**
     * true sets path at the saved position and calls onResume; false stores the current position
     * unless it is 0. Unlike VerticalSplitWithOrder, failures are only printed, with no toast.
     */
    public void onSelect(boolean play) {
        if (player != null) {
            if (play) {
                try {
                    player.setSource(path, position);
                    player.onResume();
                } catch (MPlayerException e) {
                    e.printStackTrace();
                }

            } else {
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

    public void update(String order) {

    }

}
