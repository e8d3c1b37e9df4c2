package com.belrorix.camerakit.internal;

public final class LensBindingsProvider implements ProcessorFactory {
    public final AbstractObservable lensRepository;
    public final OperatorSubscriber adjustments;
    public final LensStateHolder schedulers;

    public LensBindingsProvider(AbstractObservable abstractObservable, OperatorSubscriber operatorSubscriber, LensStateHolder lensStateHolder) {
        this.lensRepository = abstractObservable;
        this.adjustments = operatorSubscriber;
        this.schedulers = lensStateHolder;
    }

    @Override // com.belrorix.camerakit.internal.ProcessorFactory
    public final EventCallback create(AbstractObservable abstractObservable) {
        DistinctObservable adjustmentStream = AbstractObservable.concat(AbstractObservable.just(CropRect.EMPTY), this.adjustments).map(StreamMappers.ADJUSTMENT_MAPPER).distinct();
        Operator assetListMapper = Operator.assetListMapper;
        MappedObservable combined = AbstractObservable.combineLatestArray(new EventCallback[]{abstractObservable, this.lensRepository, adjustmentStream}, new HintsProcessor(assetListMapper, 10), AbstractProcessor.BUFFER_SIZE).emitOn(this.schedulers.mediaState).map(new SwitchingAdapter(this, 16));
        Operator operator = Operator.defaultOperatorD;
        return new DistinctObservable(combined, operator, 0);
    }
}
