/*
 * Checked exception for player failures, carrying a message, a cause, or both; setSource and play
 * declare it.
 */
package com.bellevio.pointofsale.player;

public class MPlayerException extends Exception {
  public MPlayerException(String error){
    super(error);
  }

  public MPlayerException(String error, Throwable throwable){
    super(error, throwable);
  }

  public MPlayerException(Throwable throwable){
    super(throwable);
  }
}
