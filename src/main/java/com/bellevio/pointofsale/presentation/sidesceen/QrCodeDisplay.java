/*
 * Contract for a screen that can show a QR bitmap and hide it.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.graphics.Bitmap;

public interface QrCodeDisplay {

    void showQrCode(Bitmap codeBitmap);

    void hideQrCode();

}
