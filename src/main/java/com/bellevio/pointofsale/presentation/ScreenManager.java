/*
 * Singleton that captures the device's displays in init and answers two questions about them:
 * whether the second display is over 100 pixels narrower than the first, and which display can
 * host a secure presentation. init must run before getDisplays or getPresentationDisplay, since
 * displays stays null until then; getInstance creates the one instance under a class lock.
 */
package com.bellevio.pointofsale.presentation;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.view.Display;

public class ScreenManager {
    private final String TAG = ScreenManager.class.getSimpleName();

    Context context;

    public static ScreenManager manager;

    private Display[] displays = null;

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        if (manager == null) {
            synchronized (ScreenManager.class) {
                if (manager == null) {
                    manager = new ScreenManager();
                }
            }
        }
        return manager;
    }


    boolean isMinScreen;

    public void init(Context ctx) {
        this.context = ctx;
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        displays = displayManager.getDisplays();
        // With a single display the flag keeps its default false.
        if (displays.length > 1) {
            Rect mainRect = new Rect();
            displays[0].getRectSize(mainRect);
            Rect secondRect = new Rect();
            displays[1].getRectSize(secondRect);
            // The secondary display is noticeably narrower than the main one
            if (mainRect.right - secondRect.right > 100) {
                isMinScreen = true;
            }
        }
    }

    public boolean isMinScreen() {
        return isMinScreen;
    }

    public Display[] getDisplays(){
        return displays;
    }

    public Display getPresentationDisplay() {
        for (int i = 0; i < displays.length; i++) {
            // Returns the first display carrying all three flags, or null when none does.
            if ((displays[i].getFlags() & Display.FLAG_SECURE) != 0 && (displays[i].getFlags() & Display.FLAG_SUPPORTS_PROTECTED_BUFFERS) != 0 && (displays[i].getFlags() & Display.FLAG_PRESENTATION) != 0) {
                return displays[i];
            }
        }
        return null;
    }


}
