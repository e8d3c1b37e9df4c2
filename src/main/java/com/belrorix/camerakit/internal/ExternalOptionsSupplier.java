// Stands for the camera SDK's supplier of the lens core's external options (kind 0): get() reads the options
// currently held in the shared reference.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ExternalOptionsSupplier implements ValueProvider2 {
    public final AtomicReference externalOptions;
    public final int kind;

    public ExternalOptionsSupplier(AtomicReference externalOptions, int kind) {
        this.externalOptions = externalOptions;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.externalOptions.get();
    }
}
