/*
 * Answers adjustment queries while tying all of its subscriptions to one CompositeDisposable. The
 * constructor subscribes to the source's updates and registers a holder around a dispatcher, so
 * disposing the composite releases both. loadAdjustment and checkAppliedAdjustment follow one
 * pattern. If the composite is already disposed, they answer at once. Otherwise they build a
 * ReactiveTask over the emitter stream with a value given to withDefault, wrap the caller's
 * Consumer in an AutoReleaseObserver registered with the composite, and subscribe.
 * hasAppliedGetAdjustment answers synchronously from subjectsByUri.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class UriAdjustmentRelay extends ImageProcessorConnector implements AdjustmentContract.Source, AdjustmentRequestTracker {

    /**
     * Holds the constructor's emitter argument; the upstream argument goes only to the superclass
     * constructor.
     */
    public final Observable3 upstream;
    public final HistoryEntry source;
    public final CompositeDisposable compositeDisposable;
    public final Lazy lazyStream;
    public final DispatchingConsumer2 publisher;
    /**
     * Each value is a map keyed by URI string; only those keys are read here.
     */
    public final ConcurrentHashMap subjectsByUri;
    public final TaskExecutor bufferQueue;

    public UriAdjustmentRelay(HistoryEntry source, Observable3 upstream, Observable3 emitter, CompositeDisposable compositeDisposable) {
        super(upstream, compositeDisposable);
        this.source = source;
        this.upstream = emitter;
        this.compositeDisposable = compositeDisposable;
        this.subjectsByUri = new ConcurrentHashMap();
        this.bufferQueue = new TaskExecutor();

        // Added to the composite so the update subscription ends when the composite is disposed.
        Disposable bindDisposable = source.updates.subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
        compositeDisposable.add(bindDisposable);

        RunnableDispatcher runnableDispatcher = new RunnableDispatcher(this, 6);
        DisposableHolder disposableHolder = new DisposableHolder(runnableDispatcher, 1);
        compositeDisposable.add(disposableHolder);

        this.publisher = new DispatchingConsumer2(this, 5);
        LensComponentProvider lensComponentProvider = new LensComponentProvider(this, 2);
        this.lazyStream = new Lazy(lensComponentProvider);
    }

    @Override
    public final void loadAdjustment(Consumer observer) {
        try {
            if (compositeDisposable.disposed) {
                observer.accept(new AdjustmentContract.DisposedResult());
                return;
            }

            ObservableAdapter adapter = new ObservableAdapter(upstream);
            HintsProcessor hintsProcessor = new HintsProcessor(this, 8);
            ReactiveTask reactiveTask = new ReactiveTask(1, adapter, hintsProcessor);
            ObservableSource observable = reactiveTask.withDefault(EmptyResult.INSTANCE);

            CompositeDisposable composite = compositeDisposable;
            ForwardingConsumer forwardingConsumer = new ForwardingConsumer(observer, 3);
            Objects.requireNonNull(composite, "composite is null");

            // Registering the observer with the composite means disposing the relay also disposes
            // a pending answer.
            AutoReleaseObserver bindEffect = new AutoReleaseObserver(composite, forwardingConsumer);
            composite.add(bindEffect);

            // Only a NullPointerException may leave subscribe. Any other failure first goes to
            // Assertions.throwIfFatal and Plugins.onError, then is rethrown as a
            // NullPointerException with the original as its cause.
            try {
                observable.subscribe(new ObserverWrapper(bindEffect));
            } catch (NullPointerException throwable) {
                throw throwable;
            } catch (Throwable throwable2) {
                Assertions.throwIfFatal(throwable2);
                Plugins.onError(throwable2);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(throwable2);
                throw npe;
            }
        } catch (Throwable throwable3) {
            // rethrow always throws; the outer throw only satisfies the compiler, so the caught
            // throwable, including the NullPointerException above, leaves unchanged.
            throw rethrow(throwable3);
        }
    }

    @Override public final ValueConsumer getPublisher() { return publisher; }
    @Override public final void onDisposed() {}
    @Override public final Observable3 getLazyStream() { return (Observable3) lazyStream.getValue(); }

    // True when any tracked URI matches the request's URL and the request is a GET.
    @Override
    public final boolean hasAppliedGetAdjustment(BridgeRequest request) {
        // Scans the inner maps on each call and returns on the first key equal to request.url
        // while the method is GET. A GET for a tracked URL returns true; a POST for the same URL
        // walks every entry and returns false.
        Collection collection = subjectsByUri.values();
        InternalUtils.requireValueNotNull(collection, "appliedAdjustmentUriBoundBinaryRelays.values");

        if (!collection.isEmpty()) {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Map uriToSubject = (Map) iterator.next();
                InternalUtils.requireValueNotNull(uriToSubject, "uriToSubject");

                if (!uriToSubject.isEmpty()) {
                    Iterator entryIterator = uriToSubject.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        if (InternalUtils.areEqual((String) entry.getKey(), request.url)) {
                            if (InternalUtils.areEqual(request.method, "GET")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void checkAppliedAdjustment(Consumer callback) {
        try {
            if (compositeDisposable.disposed) {
                callback.accept(Boolean.FALSE);
                return;
            }

            // A new Object for each call, handed only to this call's delegate.
            Object tag = new Object();
            ObservableAdapter adapter = new ObservableAdapter(upstream);
            MultiplexedDelegate delegate = new MultiplexedDelegate(11, this, tag, false);
            ReactiveTask reactiveTask = new ReactiveTask(1, adapter, delegate);
            ObservableSource observable = reactiveTask.withDefault(Boolean.FALSE);

            CompositeDisposable composite = compositeDisposable;
            ForwardingConsumer forwardingConsumer = new ForwardingConsumer(callback, 2);
            Objects.requireNonNull(composite, "composite is null");

            AutoReleaseObserver bindEffect = new AutoReleaseObserver(composite, forwardingConsumer);
            composite.add(bindEffect);

            try {
                observable.subscribe(new ObserverWrapper(bindEffect));
            } catch (NullPointerException throwable) {
                throw throwable;
            } catch (Throwable throwable2) {
                Assertions.throwIfFatal(throwable2);
                Plugins.onError(throwable2);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(throwable2);
                throw npe;
            }
        } catch (Throwable throwable3) {
            throw rethrow(throwable3);
        }
    }

    @Override
    public final boolean isTracking() {
        return true;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
