// Stands for the camera SDK's signal emitter: holds the emitter of a created stream, through which a task sends the stream's terminal signal.
package com.belrorix.camerakit.internal;

public final class SignalEmitter {
    public final Emitter observer;

    public SignalEmitter(Emitter observer) {
        this.observer = observer;
    }
}
