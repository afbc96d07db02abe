/*
 * Wraps a single MediaPlayer behind IMPlayer and drives it from its own callbacks and from the
 * display holder's surface callbacks. setSource resets the player and calls prepareAsync;
 * onPrepared then seeks and starts. The prepared flag gates every start, pause and position query.
 * The surface is attached at once when the holder's surface is valid, or later in surfaceCreated,
 * so setDisplay and setSource may come in either order.
 */
package com.bellevio.pointofsale.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plays one source at a time on android.media.MediaPlayer, drawing on the display's surface.
 * setSource prepares in the background and starts from the given position once prepared, unless
 * paused meanwhile. The listener and the display hear onStart, onPause, onResume and onComplete.
 */
public class MPlayer implements IMPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {

    private final MediaPlayer player = new MediaPlayer();
    private IMDisplay display;
    private IMPlayListener playListener;
    /**
     * Set only in onPrepared and cleared by setSource and onDestroy; getPosition, play, pause and
     * onResume touch the player only while it is true.
     */
    private boolean prepared;
    /**
     * Records a pause request even while preparation is running, so onPrepared leaves playback
     * stopped; play, onResume and setSource clear it.
     */
    private boolean paused;
    private int startPosition;

    public MPlayer() {
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    public void setPlayListener(IMPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Playback position in milliseconds, 0 until the source is prepared.
     */
    public int getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void setSource(String sourceId, int position) throws MPlayerException {
        try {
            // Cleared before reset so that play or pause calls during the new preparation do not
            // reach the player before onPrepared.
            prepared = false;
            paused = false;
            startPosition = position;
            // Reset returns the player to its idle state, which setDataSource needs when a source
            // was set before.
            player.reset();
            player.setDataSource(sourceId);
            attachSurface();
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            throw new MPlayerException("Cannot open " + sourceId, e);
        }
    }

    @Override
    public void play() throws MPlayerException {
        paused = false;
        // Before preparation, play only clears paused, and onPrepared then starts playback.
        if (prepared && !player.isPlaying()) {
            try {
                player.start();
            } catch (IllegalStateException e) {
                throw new MPlayerException(e);
            }
            tell(Event.START);
        }
    }

    @Override
    public void pause() {
        paused = true;
        if (prepared && player.isPlaying()) {
            player.pause();
            tell(Event.PAUSE);
        }
    }

    @Override
    public void onDestroy() {
        prepared = false;
        player.release();
    }

    @Override
    public void onResume() {
        paused = false;
        // Reports RESUME rather than START, so listeners can tell a return from a first start.
        if (prepared && !player.isPlaying()) {
            player.start();
            tell(Event.RESUME);
        }
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void setDisplay(IMDisplay display) {
        this.display = display;
        display.getHolder().addCallback(this);
        attachSurface();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        // A start position of 0 means no seek; for example setSource(id, 5000) seeks to 5000 ms
        // before starting.
        if (startPosition > 0) {
            player.seekTo(startPosition);
        }
        if (!paused) {
            player.start();
            tell(Event.START);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        tell(Event.COMPLETE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    /** Draws on the display's surface when it is there; surfaceCreated does it otherwise. */
    private void attachSurface() {
        Surface surface = display == null ? null : display.getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            player.setDisplay(display.getHolder());
        }
    }

    private enum Event { START, PAUSE, RESUME, COMPLETE }

    private void tell(Event event) {
        // The play listener is told before the display, and either one may be null and is then
        // skipped.
        for (IMPlayListener listener : new IMPlayListener[]{playListener, display}) {
            if (listener == null) {
                continue;
            }
            switch (event) {
                case START:
                    listener.onStart(this);
                    break;
                case PAUSE:
                    listener.onPause(this);
                    break;
                case RESUME:
                    listener.onResume(this);
                    break;
                case COMPLETE:
                    listener.onComplete(this);
                    break;
            }
        }
    }
}
