package com.belrorix.camerakit.internal;

public final class LensRepository implements ValueProvider3 {
    public final LensObservable source;

    /**
     * The whole chain is built once in the constructor, so getValue2 always returns the same
     * LensObservable.
     */
    public LensRepository(EventBus eventBus, LensStateHolder diagnosticsSink, SingleSupplier singleSupplier) {
        DispatchCallable dispatchCallable = new DispatchCallable(eventBus, 9);
        SourceObservable sourceObservable = new SourceObservable(dispatchCallable, 0);
        ProtoWriter protoWriter = new ProtoWriter(this, 11);
        MergedSource mergedSource = new MergedSource(0, sourceObservable, protoWriter);
        // Merged events move onto a channel from singleSupplier before later stages run.
        Observer observer = mergedSource.runOn(singleSupplier.createChannel());
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        ConstantCallable constantCallable = new ConstantCallable(emptyMap);
        // EmptyMap.INSTANCE serves both as the ConstantCallable result and as the default value.
        BufferedOperator lensStream = new MovieAlarmParent(observer, constantCallable, 3).withDefault(emptyMap).observeOn(diagnosticsSink.lensState);
        DeferredStream deferredStream = new DeferredStream(lensStream, 6);
        Observable2 sharedSource = new OperatorSubscriber(deferredStream, 6).share();
        Consumers objectPool = SharedUtils.poolOfEight;
        LensObservable lensObservable = new LensObservable(sharedSource, objectPool);
        this.source = lensObservable;
    }

    /** The shared stream of the repository's state. */
    public final LensObservable getState() {
        return this.source;
    }

    /**
     * The lens that criteria names, looked up by its id in the repository's current lenses: one
     * Present lens, or Absent when the repository holds none with that id.
     */
    public final Deferred query(final LensIdCriteria criteria) {
        final ElementSource current = new ElementSource(this.source.map(new Function3() {
            @Override
            public Object apply(Object lenses) {
                Object lens = ((java.util.Map) lenses).get(criteria.lensId);
                return lens == null ? Absent.INSTANCE : new Present<>(lens);
            }
        }), null);
        return new Deferred() {
            @Override
            public void subscribeActual(MaybeObserver observer) {
                current.subscribe(observer);
            }
        };
    }

    @Override
    public final Object getValue2() {
        return this.source;
    }
}
