package com.belrorix.camerakit.internal;

public final class ProviderBuilder implements ObjectBuilder {
    public DefaultLensesComponent defaultLensesComponent;
    public MediaTag mediaTag;
    public LensAdjustmentsRepository lensAdjustmentsRepository;
    public ImageLoader statSourceConfig;
    public Observable3 observable;
    public Long firstLong;
    public Long secondLong;
    public Boolean flag;
    public CombineMode combineMode;

    @Override
    public final Object build() {
        BuilderChecks.checkBuilderRequirement(MediaTag.class, this.mediaTag);
        BuilderChecks.checkBuilderRequirement(LensAdjustmentsRepository.class, this.lensAdjustmentsRepository);
        BuilderChecks.checkBuilderRequirement(ImageLoader.class, this.statSourceConfig);
        BuilderChecks.checkBuilderRequirement(Observable3.class, this.observable);
        BuilderChecks.checkBuilderRequirement(Long.class, this.firstLong);
        BuilderChecks.checkBuilderRequirement(Long.class, this.secondLong);
        BuilderChecks.checkBuilderRequirement(Boolean.class, this.flag);
        BuilderChecks.checkBuilderRequirement(CombineMode.class, this.combineMode);
        return new LazyStatSource(this.defaultLensesComponent, this.mediaTag, this.lensAdjustmentsRepository, this.statSourceConfig, this.observable, this.firstLong, this.secondLong, this.flag, this.combineMode);
    }
}
