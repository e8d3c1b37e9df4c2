/*
 * Gathers the dependencies and settings for a LazyStatSource in public fields that the caller sets
 * directly; build checks them and passes their current values to the LazyStatSource constructor.
 */
package com.belrorix.camerakit.internal;

public final class ProviderBuilder implements ObjectBuilder {
    public DefaultLensesComponent lensesComponent;
    public MediaTag requestMapper;
    public LensAdjustmentsRepository context;
    public ImageLoader cache;
    public Observable3 repository;
    public Long startTime;
    public Long endTime;
    public Boolean enabled;
    public CombineMode combineMode;

    @Override
    public final Object build() {
        // Eight fields go through checkBuilderRequirement; lensesComponent is the only one passed
        // to the constructor unchecked.
        BuilderChecks.checkBuilderRequirement(MediaTag.class, this.requestMapper);
        BuilderChecks.checkBuilderRequirement(LensAdjustmentsRepository.class, this.context);
        BuilderChecks.checkBuilderRequirement(ImageLoader.class, this.cache);
        BuilderChecks.checkBuilderRequirement(Observable3.class, this.repository);
        BuilderChecks.checkBuilderRequirement(Long.class, this.startTime);
        BuilderChecks.checkBuilderRequirement(Long.class, this.endTime);
        BuilderChecks.checkBuilderRequirement(Boolean.class, this.enabled);
        BuilderChecks.checkBuilderRequirement(CombineMode.class, this.combineMode);
        return new LazyStatSource(this.lensesComponent, this.requestMapper, this.context, this.cache, this.repository, this.startTime, this.endTime, this.enabled, this.combineMode);
    }
}
