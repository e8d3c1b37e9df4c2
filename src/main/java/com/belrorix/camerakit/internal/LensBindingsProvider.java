/*
 * Builds, for each input stream passed to create(), a pipeline that joins that input with the lens
 * repository and the adjustments, processes the joined values on the media scheduler and wraps the
 * result in a DistinctObservable. The three collaborators are fixed at construction, and each
 * create() call builds a new pipeline over them.
 */
package com.belrorix.camerakit.internal;

public final class LensBindingsProvider implements ProcessorFactory {
    public final Observable3 lensRepository;
    public final OperatorSubscriber adjustments;
    public final LensStateHolder schedulers;

    public LensBindingsProvider(Observable3 abstractObservable, OperatorSubscriber operatorSubscriber, LensStateHolder lensStateHolder) {
        this.lensRepository = abstractObservable;
        this.adjustments = operatorSubscriber;
        this.schedulers = lensStateHolder;
    }

    @Override // com.belrorix.camerakit.internal.ProcessorFactory
    public final EventCallback create(Observable3 abstractObservable) {
        // Prefixing CropRect.EMPTY gives the adjustment stream a value from the start, so the join
        // does not wait for the first real adjustment; it is then mapped, and repeated values are
        // filtered.
        DistinctObservable adjustmentStream = Observable3.concat(Observable3.just(CropRect.EMPTY), this.adjustments).map(StreamMappers.ADJUSTMENT_MAPPER).distinct();
        Operator assetListMapper = Operator.assetListMapper;
        // Each joined triple goes through HintsProcessor, then moves to the mediaState scheduler
        // before SwitchingAdapter, which is given this provider, maps it.
        ObservableDispatchOperator combined = Observable3.combineLatestArray(new EventCallback[]{abstractObservable, this.lensRepository, adjustmentStream}, new HintsProcessor(assetListMapper, 10), Observer.DEFAULT_BUFFER_SIZE).observeOn(this.schedulers.mediaState).map(new SwitchingAdapter(this, 16));
        Operator operator = Operator.defaultOperatorD;
        return new DistinctObservable(combined, operator, 0);
    }
}
