// Stands for the SDK's display helpers (DisplayUtils): defaultDisplay() is the device's default display, or
// null when the display service has none.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static Display defaultDisplay(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager == null ? null : displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }
}
