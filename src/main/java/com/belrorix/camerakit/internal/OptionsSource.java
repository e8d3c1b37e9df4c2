// Stands for the SDK's source of a session's external options (minified, merged by kind; kind 1): on subscribe it emits the options the reference holds now, then completes.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class OptionsSource implements SubscribeAction {
    public final AtomicReference reference;
    public final int kind;

    public OptionsSource(AtomicReference reference, int kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        Object options = reference.get();
        if (options != null) {
            emitter.emit(options);
        }
        emitter.complete();
    }
}
