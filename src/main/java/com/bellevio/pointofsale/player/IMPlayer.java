/*
 * Media player contract: load a source at a position, play, pause, attach a display, follow
 * lifecycle calls.
 */
package com.bellevio.pointofsale.player;

public interface IMPlayer {
  void setSource(String sourceId, int position) throws MPlayerException;
  void play() throws MPlayerException;
  void pause();
  void onDestroy();
  void onResume();
  void onPause();
  void setDisplay(IMDisplay display);
}
