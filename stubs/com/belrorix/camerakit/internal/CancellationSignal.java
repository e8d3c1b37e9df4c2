// The SDK's cancellation cause handed to a coroutine scope when its runner goes idle.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CancellationException;

public final class CancellationSignal extends CancellationException {
    public static final CancellationSignal INSTANCE = new CancellationSignal();

    private CancellationSignal() {
        super("Scope cancelled");
    }
}
