// The SDK's thread assertion used before blocking disk work (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws when called on the main thread: the caller blocks on file I/O and locks. */
    public static void verifyBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
