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
        Observable.o(MediaTag.class, this.mediaTag);
        Observable.o(LensAdjustmentsRepository.class, this.lensAdjustmentsRepository);
        Observable.o(ImageLoader.class, this.statSourceConfig);
        Observable.o(Observable3.class, this.observable);
        Observable.o(Long.class, this.firstLong);
        Observable.o(Long.class, this.secondLong);
        Observable.o(Boolean.class, this.flag);
        Observable.o(CombineMode.class, this.combineMode);
        return new LazyStatSource(this.defaultLensesComponent, this.mediaTag, this.lensAdjustmentsRepository, this.statSourceConfig, this.observable, this.firstLong, this.secondLong, this.flag, this.combineMode);
    }
}
