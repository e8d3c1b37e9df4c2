package com.belrorix.camerakit.internal;

/**
 * Stateless; share INSTANCE. getRequests() returns the same EmptyObservable.INSTANCE on every call.
 */
public final class EmptyStreamSupplier implements ProcessorKey {

    public static final EmptyStreamSupplier INSTANCE = new EmptyStreamSupplier();

    @Override // com.belrorix.camerakit.internal.ProcessorKey
    public final Observable3 getRequests() {
        return EmptyObservable.INSTANCE;
    }
}
