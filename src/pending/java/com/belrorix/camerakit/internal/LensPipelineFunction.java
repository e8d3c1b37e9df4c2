/*
 * Turns LensComponents into a LensApiClient wired to the collaborators given at construction. Each
 * call builds a new TaskDispatcher3 from eventSink and sharedState and maps sessionFactory through
 * it. It then passes the resulting operator to the client with lensCoreProvider, scheduler and
 * frameSource.
 */
package com.belrorix.camerakit.internal;

public final class LensPipelineFunction extends AbstractSupplier implements Consumer2 {

    public final FrameSource frameSource;
    public final LensAdjustmentsRepository lensCoreProvider;
    public final OutputSink eventSink;
    public final Disposer sessionFactory;
    public final ErrorMappingConsumer scheduler;
    public final BlobStoreReader sharedState;

    public LensPipelineFunction(LensAdjustmentsRepository lensCoreProvider, Disposer sessionFactory, ErrorMappingConsumer scheduler, FrameSource frameSource, OutputSink eventSink, BlobStoreReader sharedState) {
        super(1);
        this.lensCoreProvider = lensCoreProvider;
        this.sessionFactory = sessionFactory;
        this.scheduler = scheduler;
        this.frameSource = frameSource;
        this.eventSink = eventSink;
        this.sharedState = sharedState;
    }

    @Override
    public final Object get2(Object input) {
        LensComponents lensComponents = (LensComponents)input;
        Intrinsics.G(lensComponents, "lensCore");
        // A new dispatcher and mapped operator are made on every call, so clients built from
        // different inputs share no dispatcher created here.
        TaskDispatcher3 dispatcher = new TaskDispatcher3(15, this.eventSink, this.sharedState, false);
        ObservableDispatchOperator operator = this.sessionFactory.map(dispatcher);
        return new LensApiClient(lensComponents, this.lensCoreProvider, operator, this.scheduler, this.frameSource);
    }
}
