package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds both outputs in the constructor. combined is built from lensCore.flow and a
 * SwitchingConsumer over subject. result pairs the lenses stream with the lens core observable.
 */
public final class LensCoreObservableProvider implements LensCoreSource {
    public final Observable3 lensCoreObservable;
    public final LensAdjustmentsRepository lensSession;
    public final LensStreamFactory frameSource;
    public final ExtendedListener eventSource;
    public final ValueConsumer contextSource;
    public final ValueConsumer trackerSource;
    public final ValueConsumer fallbackSource;
    public final PublishRelay subject;
    public final DispatchingConsumer2 combined;
    public final Observable3 result;
    /** Where the lens-apply latency metric is recorded: the tracker sink. */
    public final MetricRecorder latencySink;
    /** Where slow lens-apply events go: the tracker sink. */
    public final ValueConsumer eventSink;
    /**
     * The lens of each id as a single, looked up in the lens repository (lensSession) the first time an activation
     * asks for that id and kept for later activations; a lens the repository doesn't hold fails that single (behaviour
     * read from the call shape: LensActivationFunction caches and reads one per activated lens id).
     */
    public final Map<NonEmptyString, HandlerWrapper> handlers = new ConcurrentHashMap<NonEmptyString, HandlerWrapper>() {
        @Override
        public HandlerWrapper get(Object lensId) {
            return computeIfAbsent((NonEmptyString) lensId, id -> new HandlerWrapper(
                    new LensGroupSource(new DeferredStream(lensSession.query(new LensIdCriteria(id)), 6).map(Mappers.LENS_RESULT), 6),
                    lenses -> CollectionUtils.first((List) lenses), 0));
        }
    };

    public LensCoreObservableProvider(LensCoreRepository lensCore,
                                      Observable3 lensCoreObservable,
                                      LensAdjustmentsRepository lensSession,
                                      LensStreamFactory frameSource,
                                      ExtendedListener eventSource,
                                      ValueConsumer contextSource,
                                      ValueConsumer trackerSource,
                                      ValueConsumer fallbackSource) {
        Preconditions.checkNotNullParameter(lensCoreObservable, "lensCore");
        this.lensCoreObservable = lensCoreObservable;
        this.lensSession = lensSession;
        this.frameSource = frameSource;
        this.eventSource = eventSource;
        this.contextSource = contextSource;
        this.trackerSource = trackerSource;
        this.fallbackSource = fallbackSource;
        this.latencySink = trackerSource::accept;
        this.eventSink = trackerSource;
        this.subject = new PublishRelay();
        // Consumer order is lensCore.flow first, then the subject wrapper.
        ValueConsumer[] consumers = {lensCore.flow, new SwitchingConsumer(subject, 0)};
        this.combined = new DispatchingConsumer2(consumers, 7);
        // this escapes here, and every field except combined's later users and result is already
        // assigned. Keep new field assignments above this line.
        LensSourceProvider2 javaCompat = new LensSourceProvider2(this, 2);
        Observable3 lensesStream = new DeferredStream(javaCompat, 9).hide();
        // lensCoreLazy is forced during construction. A null value fails at once with "other is
        // null".
        Observable3 lensCoreObservable3 = (Observable3) lensCore.lensCoreLazy.getValue();
        Objects.requireNonNull(lensCoreObservable3, "other is null");
        this.result = Observable3.combine(lensesStream, lensCoreObservable3);
    }

    @Override
    public final ValueConsumer getCombined(  ) {
        return this.combined;
    }

    @Override
    public final  Observable3 getResult() {
        return this.result;
    }

}
