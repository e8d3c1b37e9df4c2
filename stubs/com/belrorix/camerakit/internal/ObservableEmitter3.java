// Stands for the SDK's emitter whose disposal swaps the disposed marker into its reference and hands that marker to its callback.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableEmitter3 {
    public final AtomicReference reference;
    public final ValueConsumer callback;

    public ObservableEmitter3(ValueConsumer callback) {
        this.reference = new AtomicReference();
        this.callback = callback;
    }
}
