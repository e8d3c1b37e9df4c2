package com.belrorix.camerakit.internal;

import java.util.Objects;

/**
 * Builds both outputs in the constructor. combined is built from lensCore.flow and a
 * SwitchingConsumer over subject. result pairs the lenses stream with the lens core observable.
 */
public final class LensCoreObservableProvider implements LensCoreSource {
    public final Observable3 lensCoreObservable;
    public final LensAdjustmentsRepository lensSession;
    public final FrameSource frameSource;
    public final ExtendedListener eventSource;
    public final ValueConsumer contextSource;
    public final ValueConsumer trackerSource;
    public final ValueConsumer fallbackSource;
    public final CompositeDisposable2 subject;
    public final DispatchingConsumer2 combined;
    public final Observable3 result;

    public LensCoreObservableProvider(LensCoreRepository lensCore,
                                      Observable3 lensCoreObservable,
                                      LensAdjustmentsRepository lensSession,
                                      FrameSource frameSource,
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
        this.subject = new CompositeDisposable2();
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
