/*
 * Runnable that applies one sink operation through its controller, chosen by action: 0 starts the
 * sink, 1 stops it, 2 drains through the controller, and any other value flushes.
 */
package com.belrorix.camerakit.internal;

public final class SinkActionRunnable implements Runnable {
    public final int action;
    public final SinkController owner;

    public SinkActionRunnable(SinkController controller, int i) {
        this.action = i;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.sink.start();
                return;
            case 1:
                this.owner.sink.stop();
                return;
            case 2:
                this.owner.drain();
                return;
            // Every value above 2, and any negative one, lands here.
            default:
                this.owner.sink.flush();
                return;
        }
    }
}
