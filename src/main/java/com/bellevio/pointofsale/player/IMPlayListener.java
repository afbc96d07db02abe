package com.bellevio.pointofsale.player;

public interface IMPlayListener {
  void onComplete(IMPlayer speaker);
  void onPause(IMPlayer speaker);
  void onResume(IMPlayer speaker);
  void onStart(IMPlayer speaker);
}
