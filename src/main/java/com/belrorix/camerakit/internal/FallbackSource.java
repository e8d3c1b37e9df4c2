// The SDK's stream with a fallback: emits what the primary source gives and, if the primary fails, goes on with the fallback source instead.
package com.belrorix.camerakit.internal;

public final class FallbackSource extends Observable3 {
    public final EventCallback primary;
    public final EventCallback fallback;

    public FallbackSource(EventCallback primary, EventCallback fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        EventCallback next = this.fallback;
        Function3 onError = error -> next;
        new Single(this.primary, onError, 5).subscribe(observer);
    }
}
