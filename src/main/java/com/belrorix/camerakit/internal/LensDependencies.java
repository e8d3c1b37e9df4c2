/*
 * Immutable pair of a config store and a lens adjustments repository, passed around together as
 * one dependency bundle.
 */
package com.belrorix.camerakit.internal;

public final class LensDependencies {
    public final ResourceFactory configStore;
    public final LensAdjustmentsRepository lensRepository;

    public LensDependencies(ResourceFactory configStore, LensAdjustmentsRepository lensRepository) {
        this.configStore = configStore;
        this.lensRepository = lensRepository;
    }
}
