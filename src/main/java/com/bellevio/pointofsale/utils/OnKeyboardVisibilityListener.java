package com.bellevio.pointofsale.utils;

/**
 * Detect whenever the keyboard has been shown or hidden
 */
public interface OnKeyboardVisibilityListener {

    /**
     * Called with true when the keyboard appears and false when it hides.
     */
    void onVisibilityChanged(boolean visible);
}
