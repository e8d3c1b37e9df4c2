package com.belrorix.camerakit.internal;

/**
 * Stateless; share INSTANCE. stream() returns the same EmptyHolder2.INSTANCE on every call.
 */
public final class EmptyStreamSupplier implements ProcessorKey {

    public static final EmptyStreamSupplier INSTANCE = new EmptyStreamSupplier();

    @Override // com.belrorix.camerakit.internal.ProcessorKey
    public final Observable3 stream() {
        return EmptyHolder2.INSTANCE;
    }
}
