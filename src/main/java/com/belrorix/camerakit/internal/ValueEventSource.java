// Stands for the SDK's one-value event source (EventSource.of, as VolumeToggleFunction calls it): a single that gives
// each observer the value it was made with (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

public final class ValueEventSource extends Observable4 implements EventSource {
    public final Object value;

    public ValueEventSource(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }
}
