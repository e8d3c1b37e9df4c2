/*
 * Holds one process-wide HandlerScheduler that posts work to the Android main looper.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final HandlerScheduler mainThreadScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), null);
}
