package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomic reference that also carries a plain {@link #value} field.
 */
public final class ReferenceHolder extends AtomicReference {

    public Object value;
}
