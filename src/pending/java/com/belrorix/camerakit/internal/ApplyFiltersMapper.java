/*
 * Maps each LensRequest to a one-item stream composed with the owner's transformer, so the owner
 * decides what the request becomes.
 */
package com.belrorix.camerakit.internal;

public final class ApplyFiltersMapper implements Function3 {
    public final int kind;
    public final ApplyFiltersWithTransformer owner;

    public ApplyFiltersMapper(ApplyFiltersWithTransformer applyFiltersWithTransformer, int i) {
        this.kind = i;
        this.owner = applyFiltersWithTransformer;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches do the same thing, so kind does not change the result. A null request
        // fails the check before any stream is built.
        switch (this.kind) {
            case 0: {
                LensRequest request = (LensRequest) obj;
                Preconditions.checkNotNullParameter(request, "it");
                return ReactiveStream.just(request).compose(this.owner.transformer);
            }
            default: {
                LensRequest request = (LensRequest) obj;
                Preconditions.checkNotNullParameter(request, "it");
                return ReactiveStream.just(request).compose(this.owner.transformer);
            }
        }
    }
}
