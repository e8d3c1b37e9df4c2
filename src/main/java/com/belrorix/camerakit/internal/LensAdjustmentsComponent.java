package com.belrorix.camerakit.internal;

/**
 * The SDK's lens adjustments component: holds the providers of the adjustments, their repository and
 * the component's own adjustments repository, which the lens graph's factories read.
 */
public final class LensAdjustmentsComponent {
    public final Provider3 adjustments;
    public final Provider3 repositoryProvider;
    public final Provider3 adjustmentsRepository;

    public LensAdjustmentsComponent(Provider3 adjustments, Provider3 repositoryProvider, Provider3 adjustmentsRepository) {
        this.adjustments = adjustments;
        this.repositoryProvider = repositoryProvider;
        this.adjustmentsRepository = adjustmentsRepository;
    }
}
