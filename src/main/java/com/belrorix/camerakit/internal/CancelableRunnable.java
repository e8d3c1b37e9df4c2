/*
 * Runs the wrapped runnable only if canceled is still false when run is called, setting started
 * just before delegating.
 */
package com.belrorix.camerakit.internal;

public final class CancelableRunnable implements Runnable {
    public boolean canceled;
    public boolean started;
    public final Runnable runnable;

    public CancelableRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (!this.canceled) {
            this.started = true;
            this.runnable.run();
        }
    }
}
