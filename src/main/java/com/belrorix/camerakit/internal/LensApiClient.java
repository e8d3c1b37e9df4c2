/*
 * Builds the lens API pipeline in the constructor. Events pushed into eventSink pass through a
 * serialized multicast queue and are flat-mapped by LensApiFunctions into request streams. Those
 * are merged with any fallback source's results into one shared results stream. Separately, a scan
 * seeded with an empty map accumulates over the latest lens processor events combined with a
 * constant source. That published, ref-counted cache is held by one internal subscriber, and
 * dispose and isDisposed act on that subscriber only.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import collections.EmptyMap;
import java.util.concurrent.TimeUnit;

public final class LensApiClient
    implements TextInputListener
{
    
    public final Observable2 results;
    public final ObservableDispatchOperator pageSignal;
    public final RefCountObservable resultCache;
    public final CallbackObserver subject;
    public final DispatchingConsumer2 eventSink;
    public final LensAdjustmentsRepository lensRepository;
    public final TextInputListener fallbackSource;

    public LensApiClient(
            LensComponents lensCore,
            LensAdjustmentsRepository lensRepository,
            ObservableDispatchOperator pageSignal,
            Consumer errorHandler,
            TextInputListener fallbackSource
    ) {
        Intrinsics.checkNotNullParameter(lensCore, "lensCore");
        Intrinsics.checkNotNullParameter(lensRepository, "lensRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.lensRepository = lensRepository;
        this.pageSignal = pageSignal;
        this.fallbackSource = fallbackSource;

        MulticastProcessor refreshLoop = MulticastProcessor.create();
        refreshLoop.prepare();
        // The same serialized wrapper backs both eventSink and the flatMap below, so events sent
        // to the sink become requests.
        Observer requestQueue = new SerializedSubscriber(refreshLoop);
        Observable3 source1 = lensCore.getLensProcessor().observeEvents();
        ConstantSource initialValue = new ConstantSource(10);
        DeferredStream initialSource = new DeferredStream(initialValue, 2);
        Intrinsics.checkNotNull(source1, "source1");
        Observer combined = Observable3.combineLatest(MultiFunction.UNUSED_CONTAINER, initialSource, source1).toFlowable();
        LensApiFunctions accumulator = new LensApiFunctions(this);
        ConstantCallable seed = new ConstantCallable(EmptyMap.INSTANCE);
        ForwardingSubscriber2 published = new ScanSeedOperator(combined, seed, accumulator).publish();

        this.resultCache = new RefCountObservable(published, 0L, TimeUnit.NANOSECONDS, null);
        Consumers onNext = SharedUtils.poolOfEight;
        Consumers onError = SharedUtils.poolOfTen;
        CallbackObserver observer = new CallbackObserver(onNext, onError);
        // Subscribing the callback observer right away keeps the cache subscribed from
        // construction until dispose, whether or not anything else subscribes.
        resultCache.subscribe(observer);
        this.subject = observer;
        this.eventSink = new DispatchingConsumer2(requestQueue, 3);

        LensApiFunctions requestMapper = new LensApiFunctions(this);
        int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
        Observer requests = requestQueue.flatMap(requestMapper, bufferSize, bufferSize);
        DeferredStream requestSource = new DeferredStream(requests, 6);
        Observable3 fallbackResults;
        // A missing fallback source, or one whose results are null, is replaced by an empty
        // stream, so merge always receives two inputs.
        if (fallbackSource == null || (fallbackResults = fallbackSource.getResults()) == null) {
            fallbackResults = EmptyObservable.INSTANCE;
        }
        // getResults hands this same shared stream to every caller.
        results = Observable3.merge(requestSource, fallbackResults).share();
    }

    @Override
    public ValueConsumer getEventSink() {
        return eventSink;
    }

    @Override
    public void dispose() {
        ObjectHelper.dispose(subject);
    }

    @Override
    public Observable3 getResults() {
        return results;
    }

    @Override
    public boolean isPerformApiRequest(BridgeRequest request) {
        // True when the bridge request's uri begins with the performApiRequest route of the
        // remote-api scheme.
        return StringUtils.startsWith(request.uri, "app://remote-api/performApiRequest", false);
    }

    @Override
    public boolean isDisposed() {
        return subject.isDisposed();
    }
}
