// Stands for the camera SDK reactive library's disposable factory: a fresh disposable that runs nothing when disposed.
package com.belrorix.camerakit.internal;

public final class DisposableFactory {
    private DisposableFactory() {
    }

    public static DisposableHolder newDisposable() {
        Runnable nothing = () -> { };
        return new DisposableHolder(nothing, 0);
    }
}
