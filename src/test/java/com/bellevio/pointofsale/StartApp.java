/*
 * Runs the app's start flow under Robolectric as one JUnit method and prints a text picture of
 * each screen it reaches. start gets the backend address, registers the side-screen videos listed
 * in stubs/backend/posservice.json with the host media player, can add a presentation display, and
 * opens EntryActivity. If that ends on InstallationActivity and the merchant system property is
 * set, it types the code, presses login and follows the result, then opens the entry screen once
 * more. open follows screens that finish after starting another, and describe walks the visible
 * views and the latest showing dialog. VIDEOS and newestPlayer, filled by addVideos and its create
 * listener, let playing name the video a surface shows.
 */
package com.bellevio.pointofsale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevio.pointofsale.activities.EntryActivity;
import com.bellevio.pointofsale.activities.InstallationActivity;
import com.bellevio.pointofsale.activities.PointOfSaleActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start, not a test (Surefire's default names leave it out): runs the app in its host,
 * Robolectric, against the backend stand-in. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Maps each registered data source back to the src text it came from, so playing can print the
     * address instead of the DataSource form.
     */
    private static final Map<DataSource, String> VIDEOS = new HashMap<>();
    /**
     * Overwritten by the create listener for every MediaPlayer the app makes, so it holds only the
     * last one; null until the first is created.
     */
    private static ShadowMediaPlayer newestPlayer;

    @Test
    public void start() throws Exception {
        String baseUrl = AppTestSupport.startApp().baseUrl();
        System.out.println("Backend stand-in at " + baseUrl);
        // Runs before any activity opens, so the players the app creates on its screens already
        // find media info for their source.
        addVideos(baseUrl);
        // Boolean.getBoolean is true only when the JVM system property second.display equals
        // "true", ignoring case; only then can the till open a customer screen.
        if (Boolean.getBoolean("second.display")) {
            AppTestSupport.addPresentationDisplay();
        }
        // The returned activity is the last screen reached after routing, not necessarily
        // EntryActivity.
        Activity screen = open(new Intent().setClass(RuntimeEnvironment.getApplication(), EntryActivity.class));
        String code = System.getProperty("merchant");
        // Login is tried only when routing ended on the installation screen and a merchant code
        // was given; otherwise the flow goes straight to starting again.
        if (screen instanceof InstallationActivity && code != null) {
            System.out.println("Typing merchant code '" + code + "' and pressing login");
            ((EditText) screen.findViewById(R.id.username)).setText(code);
            screen.findViewById(R.id.login).performClick();
            // An effectively final copy for the lambda below, since screen is reassigned later.
            Activity installation = screen;
            // Waits for any of the three outcomes of a login: the screen finishing after a known
            // code, a toast after a failed request, or textResult shown after an unknown code.
            AppTestSupport.waitFor(() -> installation.isFinishing() || ShadowToast.getLatestToast() != null
                    || installation.findViewById(R.id.textResult).getVisibility() == View.VISIBLE);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            // A login that left the screen open ends the run here, after printing that screen,
            // without the second start.
            if (!screen.isFinishing()) {
                describe(screen);
                return;
            }
            // The finished installation screen has started the next one; opening that intent
            // prints it.
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        System.out.println("Starting again:");
        // A second start shows where the entry screen routes now that the login may have stored a
        // merchant.
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), EntryActivity.class));
    }

    /**
     * Tells the host's media player of the stand-in's videos (ten seconds each), as a device's
     * player would open them, and keeps the newest player that the app creates.
     */
    private static void addVideos(String baseUrl) throws IOException {
        // The path is relative, so it resolves against the working directory the run starts in.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/posservice.json")), StandardCharsets.UTF_8);
        // Replacing "{base}/" with the backend address makes each src equal the address the app
        // receives and hands to its player.
        for (JsonElement merchant : new JsonParser().parse(json.replace("{base}/", baseUrl)).getAsJsonObject().getAsJsonArray("merchants")) {
            JsonObject sideScreen = merchant.getAsJsonObject().getAsJsonObject("sidescreen");
            // A merchant without a sidescreen object gets an empty array and adds nothing.
            for (JsonElement media : sideScreen == null ? new JsonArray() : sideScreen.getAsJsonArray("medias")) {
                if (media.getAsJsonObject().get("mediaType").getAsString().equals("VIDEO")) {
                    String src = media.getAsJsonObject().get("src").getAsString();
                    // The key is the DataSource form of src, the same form a player given that URL
                    // reports through getDataSource, so playing can look it up.
                    VIDEOS.put(DataSource.toDataSource(src), src);
                    // MediaInfo(10000, 0) gives each video a 10000 ms duration and no preparation
                    // delay.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(10000, 0));
                }
            }
        }
        // Replaces any earlier create listener.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> newestPlayer = shadow);
    }

    /** The address and state of the newest player, the one of the customer screen showing. */
    private static String playing() {
        // Null when no player exists yet or the newest player's source is not a listed video; then
        // no suffix is printed, otherwise it reads like " playing <src>, STARTED".
        String video = newestPlayer == null ? null : VIDEOS.get(newestPlayer.getDataSource());
        return video == null ? "" : " playing " + video + ", " + newestPlayer.getState();
    }

    /** Launches the screen, follows a routing screen that finishes itself, and prints what shows. */
    private Activity open(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so only explicit intents work
        // here; setup takes the activity through create, start, resume and to visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Only a screen that is finishing and has started another counts as routing; peek leaves
        // the intent in place, and getNextStartedActivity below takes it.
        if (activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() != null) {
            System.out.println("Screen " + activity.getClass().getSimpleName() + " routes on");
            return open(shadowOf(activity).getNextStartedActivity());
        }
        // The till opens its customer screen as a dialog asynchronously, so the description waits
        // for the dialog and then lets one more second pass.
        if (activity instanceof PointOfSaleActivity) {
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // A second for the customer screen's image to arrive.
            long end = System.currentTimeMillis() + 1000;
            AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        }
        describe(activity);
        return activity;
    }

    /**
     * The latest dialog's views are printed one level deeper than the activity's.
     */
    private static void describe(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        describe(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Customer screen " + dialog.getClass().getSimpleName() + ":");
            describe(dialog.getWindow().getDecorView(), "    ");
        }
    }

    /**
     * Walks depth first; an invisible view hides its whole subtree, and children keep the parent's
     * indent.
     */
    private static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "web page " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof EditText) {
            System.out.println(indent + "field '" + ((EditText) view).getHint() + "': " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty TextViews print nothing; a Button labelled Login prints as "button 'Login'",
            // from its lowercased class name.
            System.out.println(indent + view.getClass().getSimpleName().toLowerCase() + " '" + ((TextView) view).getText() + "'");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Prints the view's id entry name, for example imageView for R.id.imageView, only once
            // a drawable is set.
            System.out.println(indent + "image " + view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof SurfaceView) {
            System.out.println(indent + "video surface" + playing());
        }
        // A WebView is a ViewGroup, but its children are skipped because the page is summed up by
        // its last loaded URL.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
