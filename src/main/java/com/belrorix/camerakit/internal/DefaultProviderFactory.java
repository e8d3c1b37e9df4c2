// Stands for the camera SDK's provider of the lenses content component's default resource resolver: the one
// member of the resolver set that resolves nothing itself (no request, no location, no snapshot), so the
// composite resolver's other members answer (read from the call shape).
package com.belrorix.camerakit.internal;

public final class DefaultProviderFactory implements Provider3 {
    public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

    private DefaultProviderFactory() {
    }

    @Override
    public final Object get() {
        return new ResourceFactory() {
            @Override
            public MaybeSource createRequest(ResourceRequest request) {
                return new CallableSource(() -> null);
            }

            @Override
            public UriBase createResult(ResourcePayload payload) {
                return PresetUri.EMPTY;
            }

            @Override
            public Observable3 createSnapshot(ResourcePayload payload) {
                return EmptyObservable.INSTANCE;
            }
        };
    }
}
