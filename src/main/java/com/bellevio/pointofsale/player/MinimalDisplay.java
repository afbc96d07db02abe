package com.bellevio.pointofsale.player;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * An IMDisplay on a SurfaceView: the player draws on the view's holder. The view itself needs
 * nothing of the player's events.
 */
public class MinimalDisplay implements IMDisplay {

    private final SurfaceView view;

    public MinimalDisplay(SurfaceView view) {
        this.view = view;
    }

    @Override
    public View getDisplayView() {
        return view;
    }

    @Override
    public SurfaceHolder getHolder() {
        return view.getHolder();
    }

    @Override
    public void onComplete(IMPlayer player) {
    }

    @Override
    public void onPause(IMPlayer player) {
    }

    @Override
    public void onResume(IMPlayer player) {
    }

    @Override
    public void onStart(IMPlayer player) {
    }
}
