// The SDK's empty id value: an AbstractPayload that holds no id (the other case is NonEmptyString).
package com.belrorix.camerakit.internal;

public final class EmptyLifecycle extends AbstractPayload {

    public static final EmptyLifecycle INSTANCE = new EmptyLifecycle();

    /** The same single instance, under the name some callers use. */
    public static final EmptyLifecycle EMPTY = INSTANCE;

    private EmptyLifecycle() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
