/*
 * Runnable that sets a shared AtomicBoolean to true, so any other holder of that same flag sees
 * the task as disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposeTask implements IoRunnable {
    public final AtomicBoolean disposed;
    public final int mode;

    public DisposeTask(AtomicBoolean disposed, int mode) {
        this.mode = mode;
        this.disposed = disposed;
    }

    @Override
    public final void run() {
        // Every mode value, including ones other than 0 and 1, reaches the same steps, so mode
        // never changes what run does.
        switch (this.mode) {
            case 0:
                AtomicBoolean disposed = this.disposed;
                va2.G(disposed, "$disposed");
                disposed.set(true);
                return;
            case 1:
                AtomicBoolean disposed2 = this.disposed;
                va2.G(disposed2, "$disposed");
                disposed2.set(true);
                return;
            default:
                AtomicBoolean disposed3 = this.disposed;
                va2.G(disposed3, "$disposed");
                disposed3.set(true);
                return;
        }
    }
}
