/*
 * Checks the side-screen video playback through Robolectric's MediaPlayer shadow. setUp starts the
 * app against a local backend, adds a presentation display, registers a 10-second clip at the
 * backend's media URL, and records each shadow player as it is created. startedPlayer then picks
 * the first one. play advances the main looper's clock, and the shadow player's position moves
 * with it. The tests cover VerticalSplitWithOrder as launched by PointOfSaleActivity,
 * VideoWebViewDisplay shown directly, and MPlayer's error path.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import static com.bellevio.pointofsale.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.activities.PointOfSaleActivity;
import com.bellevio.pointofsale.player.MPlayer;
import com.bellevio.pointofsale.player.MPlayerException;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPresentationTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Display display;
    private String videoUrl;

    @Before
    public void setUp() throws Exception {
        videoUrl = AppTestSupport.startApp().baseUrl() + "media/m-400.mp4";
        display = AppTestSupport.addPresentationDisplay();
        // MediaInfo(10000, 0) gives the clip a 10000 ms duration and no preparation delay.
        // Registering it lets setDataSource accept this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private ShadowMediaPlayer startedPlayer() throws InterruptedException {
        // Waits until the first player has started. The following assert reports the actual state
        // if it has not.
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == State.STARTED);
        assertEquals(State.STARTED, players.get(0).getState());
        return players.get(0);
    }

    private static void play(int millis) {
        // idleFor advances the looper clock and runs whatever falls due, including the shadow
        // player's progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void verticalSplitPlaysFromTheSavedPositionKeepsItAndLoopsUntilTheTillCloses() throws Exception {
        // position is a static field the screen starts from and writes back when paused. 3000
        // starts playback 3 s in.
        VerticalSplitWithOrder.position = 3000;
        // Selects merchant m-400, the same id as the media file in videoUrl.
        AppTestSupport.setMerchant("m-400");
        ActivityController<PointOfSaleActivity> till = Robolectric.buildActivity(PointOfSaleActivity.class).setup();
        ShadowMediaPlayer player = startedPlayer();
        assertEquals(DataSource.toDataSource(videoUrl), player.getDataSource());
        assertEquals(3000, player.getCurrentPositionRaw());
        // The latest dialog is the presentation, and its image view is hidden while the video
        // plays.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.imageView).getVisibility());

        // 1000 ms of play from 3000 puts the player at 4000, and pausing the till saves that into
        // position.
        play(1000);
        till.pause();
        assertEquals(4000, VerticalSplitWithOrder.position);
        till.resume();
        waitFor(() -> player.getState() == State.STARTED);
        // After resume the player seeks to the saved 4000. The bound of 4100 allows for clock time
        // that waitFor may let pass.
        assertTrue(player.getCurrentPositionRaw() >= 4000 && player.getCurrentPositionRaw() < 4100);

        // 6000 ms more from about 4000 passes the 10000 ms end. A position under 1000 afterwards
        // shows the clip restarted from its start.
        play(6000);
        waitFor(() -> player.getState() == State.STARTED);
        assertEquals(State.STARTED, player.getState());
        assertTrue(player.getCurrentPositionRaw() < 1000);

        // Tearing the till down fully releases the player, which leaves it in END.
        till.pause().stop().destroy();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void videoWebViewDisplayPlaysItsPathAndLoadsItsUrl() throws Exception {
        // Resets the shared static so this screen starts at 0 whatever an earlier test left.
        VideoWebViewDisplay.position = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoWebViewDisplay screen = new VideoWebViewDisplay(activity, display, videoUrl, "http://127.0.0.1/menu");
        screen.show();
        ShadowMediaPlayer player = startedPlayer();
        assertEquals(DataSource.toDataSource(videoUrl), player.getDataSource());
        WebView webView = screen.findViewById(R.id.wv_vice_view);
        // The WebView must have loaded the URL given as the constructor's fourth argument.
        assertEquals("http://127.0.0.1/menu", shadowOf(webView).getLastLoadedUrl());
        // Dismissing the screen alone releases its player.
        screen.dismiss();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void sourceThatCannotBeOpenedRaisesMPlayerException() {
        String broken = "http://127.0.0.1/broken.mp4";
        // addException makes setDataSource throw this IOException for that source, and
        // MPlayer.setSource must surface it as MPlayerException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unsupported"));
        assertThrows(MPlayerException.class, () -> new MPlayer().setSource(broken, 0));
    }
}
