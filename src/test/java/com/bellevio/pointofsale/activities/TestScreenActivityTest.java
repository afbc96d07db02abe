/*
 * Checks TestScreenActivity, which shows a sample order and the merchant's side-screen media. With
 * image media it shows the logo; with video media it plays a test video whose position goes into
 * the static TestScreenActivity.position, and the player follows the activity's lifecycle. setUp
 * resets that static, registers a 10-second media info for the test video, and records every
 * MediaPlayer the app creates, in order, in players. open stores the merchant and builds the
 * activity through setup.
 */
package com.bellevio.pointofsale.activities;

import static com.bellevio.pointofsale.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevio.pointofsale.AppTestSupport;
import com.bellevio.pointofsale.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TestScreenActivityTest {
    /**
     * Media info is registered under this exact URL; the assertion on the data source shows
     * m-400's video plays it.
     */
    private static final String TEST_VIDEO = "https://media.pos.example/test/files/video.mp4";
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        // Reset because the position is static and the video test asserts its value.
        TestScreenActivity.position = 0;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TEST_VIDEO), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Replaces any earlier create listener, so only this test's players are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private ActivityController<TestScreenActivity> open(String merchantId) {
        AppTestSupport.setMerchant(merchantId);
        return Robolectric.buildActivity(TestScreenActivity.class).setup();
    }

    @Test
    public void showsTheSampleOrder() {
        ViewGroup orderLayout = open("m-300").get().findViewById(R.id.orderLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < orderLayout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) orderLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                texts.add(((TextView) row.getChildAt(j)).getText().toString());
            }
        }
        // The sample order prints amounts as plain doubles, 11.5 and 11.0, not with two decimals;
        // each combo item gets its own row, and Total comes last.
        assertEquals(List.of("Happy Meal", "1", "11.5", "→ Chicken Burger", "→ Tropico 33cl",
                "Pizza 40cm", "1", "11.0", "Total", "11.5"), texts);
    }

    @Test
    public void imageMediaShowsTheLogo() throws Exception {
        TestScreenActivity activity = open("m-100").get();
        ImageView logo = activity.findViewById(R.id.imageView);
        waitFor(() -> logo.getDrawable() != null);
        assertTrue(logo.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.mPlayerView).getVisibility());
        // Image media must not create any player.
        assertTrue(players.isEmpty());
    }

    @Test
    public void videoMediaPlaysTheTestVideoAndLosingFocusSavesItsPosition() throws Exception {
        TestScreenActivity activity = open("m-400").get();
        // players.get(0) is the first player created, the one for the test video.
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == State.STARTED);
        assertEquals(DataSource.toDataSource(TEST_VIDEO), players.get(0).getDataSource());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView).getVisibility());

        // Moves the main looper's clock on by 2000 ms, so the started player's position advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onWindowFocusChanged(false);
        // Losing focus stores the player's current position, which is at least 2000 after the
        // idle.
        assertEquals(players.get(0).getCurrentPositionRaw(), TestScreenActivity.position);
        assertTrue(TestScreenActivity.position >= 2000);
    }

    @Test
    public void videoPausesWithTheScreenPlaysOnWithFocusAndIsReleasedWhenItCloses() throws Exception {
        ActivityController<TestScreenActivity> controller = open("m-400");
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == State.STARTED);
        ShadowMediaPlayer player = players.get(0);
        // Pausing the activity pauses the player.
        controller.pause();
        assertEquals(State.PAUSED, player.getState());
        controller.resume();
        // Resuming alone is not checked; regaining window focus starts playback again,
        // asynchronously.
        controller.get().onWindowFocusChanged(true);
        waitFor(() -> player.getState() == State.STARTED);
        assertEquals(State.STARTED, player.getState());
        controller.pause().stop().destroy();
        // END is the state a player reaches after release, so closing the screen releases it.
        assertEquals(State.END, player.getState());
    }
}
