/*
 * Adapts a SingleBase into a BaseObservable. Each subscription wraps the observer in a
 * DisposableWrapper built with mode 3 and subscribes that wrapper to the held downstream source.
 */
package com.belrorix.camerakit.internal;

public final class ForwardingEmitter extends BaseObservable {
    public final SingleBase downstream;
    public ForwardingEmitter(SingleBase downstream) {
        this.downstream = downstream;
    }
    @Override
    public final void subscribeActual(CompletionObserver observer) {
        DisposableWrapper wrapper = new DisposableWrapper(observer, 3);
        downstream.subscribe(wrapper);
    }
}
