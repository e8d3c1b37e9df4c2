// Stands for the SDK's mappers of a resource observer's lens stream (LensSourceProvider2 kind 1); the behaviour is read
// from the call shape. Kind 0 switches each (launch, active) pair to the launch while the processor is active and to
// nothing otherwise; kind 1 hands the launch on as it is.
package com.belrorix.camerakit.internal;

public final class ResourceLensMapper implements Function3 {
    public final ResourceObserver owner;
    public final int kind;

    public ResourceLensMapper(ResourceObserver owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 0) {
            Pair2 pair = (Pair2) value;
            return Boolean.TRUE.equals(pair.second) ? Observable3.just(pair.first) : EmptyObservable.INSTANCE;
        }
        return value;
    }
}
