// Stands for the camera SDK's re-running wrapper of a single-value source (TaskDispatcher3 kind 13); the behaviour is
// read from the call shape: each subscriber runs the wrapped source anew, so a later subscriber sees the state then.
package com.belrorix.camerakit.internal;

public final class RepeatingSource extends Deferred {
    public final MaybeSource source;

    public RepeatingSource(MaybeSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(observer);
    }
}
