/*
 * Callbacks a player invokes when playback starts, pauses, resumes or completes.
 */
package com.bellevio.pointofsale.player;

public interface IMPlayListener {
  void onComplete(IMPlayer player);
  void onPause(IMPlayer player);
  void onResume(IMPlayer player);
  void onStart(IMPlayer player);
}
