// Stands for the camera SDK's dispose action of a lens-core host's statistics subscription: takes the statistics holder off the host's observers (kind 0: ProcessorHost; 3, 4, 5: CameraHost).
package com.belrorix.camerakit.internal;

public final class TaggedAction implements IoRunnable {
    public final int kind;
    public final Object host;
    public final Object observer;

    public TaggedAction(int kind, Object host, Object observer) {
        this.kind = kind;
        this.host = host;
        this.observer = observer;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            ((ProcessorHost) this.host).observers.remove(this.observer);
        } else {
            ((CameraHost) this.host).observers.remove(this.observer);
        }
    }
}
