/*
 * A playback surface that supplies its view and holder and hears player events.
 */
package com.bellevio.pointofsale.player;

import android.view.SurfaceHolder;
import android.view.View;

public interface IMDisplay extends IMPlayListener {
  View getDisplayView();
  SurfaceHolder getHolder();
}
