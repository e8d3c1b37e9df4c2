// Stands for the SDK's adapter of a single-value source (minified, merged by kind; kind 6): it hands the source's
// value, emptiness or error on as they come, hiding the source behind itself.
package com.belrorix.camerakit.internal;

public final class DeferredAdapter extends Deferred {
    public final MaybeSource source;
    public final int kind;

    public DeferredAdapter(MaybeSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        source.subscribe(observer);
    }
}
