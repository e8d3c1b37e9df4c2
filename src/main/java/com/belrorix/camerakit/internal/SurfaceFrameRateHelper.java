/*
 * Sets a Surface's frame rate; an IllegalStateException from the platform is logged rather than
 * propagated.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;
import android.view.Surface;

public abstract class SurfaceFrameRateHelper {
    public static void setSurfaceFrameRate(Surface surface, float f) {
        int i = 0;
        // A rate of 0 passes compatibility 0 (default); any other rate passes 1 (fixed source).
        if (f != 0.0f) {
            i = 1;
        }
        try {
            surface.setFrameRate(f, i);
        } catch (IllegalStateException e) {
            Log.e("VideoFrameReleaseHelper", SharedUtils.appendThrowable("Failed to call Surface.setFrameRate", e));
        }
    }
}
