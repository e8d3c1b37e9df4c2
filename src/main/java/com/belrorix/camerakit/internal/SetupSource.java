// The camera SDK's single source of a set-up value (merged by kind; kind 2: ComponentProvider2's lens-core setup).
// Behaviour read from the call shape: it hands each subscriber the value it holds.
package com.belrorix.camerakit.internal;

public final class SetupSource extends Observable4 {
    public final Object value;
    public final int kind;

    public SetupSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The one value shared by every subscriber: nothing is computed per subscriber, so the source is its own shared form. */
    public final Observable4 shared() {
        return this;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }
}
