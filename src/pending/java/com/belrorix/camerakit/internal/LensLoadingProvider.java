/*
 * Creates a LensCore from the data source, error mapper, state holder and flag, then subscribes
 * five streams to handlers that target either the resolution providers or the new core. Each
 * subscription handle is stored in the core's subscriptions. A disposable built around the audio
 * consumer holder is added to the core's disposables. The constructor only stores its arguments,
 * so all wiring happens in getValue2.
 */
package com.belrorix.camerakit.internal;

public final class LensLoadingProvider extends AbstractSupplier implements ValueProvider3 {
    public final ResourceDataSource resourceDataSource;
    public final ErrorMappingConsumer errorMappingConsumer;
    public final LensStateHolder lensStateHolder;
    /**
     * Passed unchanged as the last LensCore constructor argument.
     */
    public final boolean enabled;
    public final OperatorSubscriber subscriber;
    public final Observable3 firstObservable;
    public final Observable3 secondObservable;
    public final Observable3 thirdObservable;
    public final Observable3 fourthObservable;
    public final ResolutionProvider resolutionProvider;
    public final ResolutionProvider secondResolutionProvider;
    public final AudioConsumerHolder audioConsumerHolder;

    public LensLoadingProvider(ResourceDataSource resourceDataSource, ErrorMappingConsumer errorMappingConsumer, LensStateHolder lensStateHolder, boolean z, OperatorSubscriber subscriber, Observable3 observable3, Observable3 observable32, Observable3 observable33, Observable3 observable34, ResolutionProvider resolutionProvider, ResolutionProvider secondResolutionProvider, AudioConsumerHolder audioConsumerHolder) {
        super(0);
        DefaultSchedulers defaultSchedulers = DefaultSchedulers.INSTANCE;
        this.resourceDataSource = resourceDataSource;
        this.errorMappingConsumer = errorMappingConsumer;
        this.lensStateHolder = lensStateHolder;
        this.enabled = z;
        this.subscriber = subscriber;
        this.firstObservable = observable3;
        this.secondObservable = observable32;
        this.thirdObservable = observable33;
        this.fourthObservable = observable34;
        this.resolutionProvider = resolutionProvider;
        this.secondResolutionProvider = secondResolutionProvider;
        this.audioConsumerHolder = audioConsumerHolder;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider3
    public final Object getValue2() {
        // A fresh core is made on every call, so calling twice subscribes each stream twice, once
        // for each core.
        LensCore lensCore = new LensCore(this.resourceDataSource, this.errorMappingConsumer, this.lensStateHolder, this.enabled);
        DefaultSchedulers defaultSchedulers = DefaultSchedulers.INSTANCE;
        // Every subscription passes the same poolOfTen and noOpInstance as its two trailing
        // arguments, and its handle is kept in the core's subscriptions.
        lensCore.subscriptions.add(this.subscriber.subscribe(new Consumers(9), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        // The first two streams feed resolution consumers tagged 0 and 1, one for each resolution
        // provider.
        lensCore.subscriptions.add(this.firstObservable.subscribe(new ResolutionConsumer(this.resolutionProvider, 0), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        lensCore.subscriptions.add(this.secondObservable.subscribe(new ResolutionConsumer(this.secondResolutionProvider, 1), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        // The third and fourth streams feed dispatchers that hold the new core, tagged 0 and 1, so
        // their values reach this core and no other.
        lensCore.subscriptions.add(this.thirdObservable.subscribe(new EventDispatcher(lensCore, 0), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        lensCore.subscriptions.add(this.fourthObservable.subscribe(new EventDispatcher(lensCore, 1), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        // The audio holder's dispatcher goes into disposables, not subscriptions.
        lensCore.disposables.add(new DisposableHolder(new RunnableDispatcher(this.audioConsumerHolder, 7), 1));
        return lensCore;
    }
}
