// Stands for the SDK's main-thread check (MainThread): verify() throws unless called on the main thread.
package com.belrorix.camerakit.internal;

import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }
}
