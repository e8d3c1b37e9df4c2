// Stands for the camera SDK's consumer that keeps the latest handle a stream hands it in a disposable slot
// (kind 0), releasing the one before, so the slot's owner disposes whatever is current.
package com.belrorix.camerakit.internal;

public final class IndexedConsumer implements ValueConsumer {
    public final SerialDisposable slot;
    public final int kind;

    public IndexedConsumer(SerialDisposable slot, int kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (value instanceof Disposable || value instanceof Cancellable3) {
            DisposableHelper.set(this.slot.reference, value);
        }
    }
}
