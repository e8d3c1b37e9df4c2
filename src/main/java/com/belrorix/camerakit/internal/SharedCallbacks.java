// Stands for the SDK's shared callbacks: NOOP takes a value and does nothing with it.
package com.belrorix.camerakit.internal;

public final class SharedCallbacks implements ValueConsumer {
    public static final SharedCallbacks NOOP = new SharedCallbacks();

    private SharedCallbacks() {
    }

    @Override
    public void accept(Object obj) {
    }
}
