/*
 * Resolves resource payloads through resolver and shares one replayed stream per resolved entry.
 * lookup maps a payload to a UriWrapper. For a Resolvable, getOrCreate fetches or builds a pair of
 * a shared stream and an EventDispatcher, cached in activeEntries under the entry's model and
 * label. lookup then wraps a per-call view of that stream. createRequest and createSnapshot are
 * built on lookup, while createResult returns only the resolved location. onEvent subscribes
 * observers to subject.
 */
package com.belrorix.camerakit.internal;

import app.dispatch.UnexpectedBranchException;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.TimeUnit;

public final class ShareableSourceResolver implements ResourceFactory, EventCallback {
    /**
     * Shared across threads. Maps a Pair2 of model and label to a Pair2 of the shared stream and
     * its dispatcher.
     */
    public final ConcurrentHashMap activeEntries;
    public final LensListenerAdapter cache;
    public final LensStateHolder config;
    /**
     * Passed with its unit to refCountWithTimeout in getOrCreate. The constructor sets it to 1
     * second.
     */
    public final long disposeDelay;
    public final TimeUnit disposeDelayUnit;
    /**
     * Set to 5 seconds, using the same unit as disposeDelay.
     */
    public final long idleTimeout;
    public final TimeUnit idleTimeoutUnit;
    public final BoundedScheduler semaphore;
    public final ValueProvider3 upstream;
    public final Clock2 scheduler;
    public final GroupRepositoryProvider resolver;
    public final PublishSubject subject;
    public final SingleSupplier retryPolicy;
    public final FrameSource source;

    public ShareableSourceResolver(
            FrameSource frameSource,
            LensListenerAdapter lensCache,
            GroupRepositoryProvider keyResolver,
            LensStateHolder stateHolder,
            ValueProvider3 dependencyResolver,
            SingleSupplier retryPolicy,
            int maxParallelism)
    {
        TimeUnit unit = TimeUnit.SECONDS;
        Preconditions.checkParameterNotNull(unit, "requestDisposeDelayTimeUnit");
        // The incoming maxParallelism is reduced to 2 when bit 128 is set and to 1 otherwise. For
        // example, 130 gives 2 and 127 gives 1.
        if ((maxParallelism & 128) != 0) {
            maxParallelism = 2;
        } else {
            maxParallelism = 1;
        }

        this.source = frameSource;
        this.cache = lensCache;
        this.resolver = keyResolver;
        this.config = stateHolder;
        this.upstream = dependencyResolver;
        this.retryPolicy = retryPolicy;
        this.scheduler = Clock2.INSTANCE;
        this.disposeDelay = 1L;
        this.disposeDelayUnit = unit;
        this.idleTimeout = 5L;
        this.idleTimeoutUnit = this.disposeDelayUnit;
        this.semaphore = new BoundedScheduler(maxParallelism, stateHolder.lensState, stateHolder.lensState);
        ConcurrentHashMap entries = new ConcurrentHashMap();
        this.activeEntries = entries;
        PublishSubject events = new PublishSubject();
        this.subject = events;
    }

    @Override
    public final MaybeSource createRequest(ResourceRequest request) {
        Preconditions.checkParameterNotNull(request, "request");
        // openContent selects the flatMap branch or the map branch of lookup.
        PromptInput generator = this.lookup(request.payload, request.openContent);
        ObservableAdapter adapt = null;
        Object ob = null;
        if (generator != null) {
            ob = generator.second;
            if (ob != null) {
                Observable3 request2 = (Observable3) ob;
                adapt = new ObservableAdapter(request2);
            }
        }
        // Returns an empty stream when lookup returns null, which happens for an
        // EmptyResourceHolder, or when its second element is null.
        return (ob != null) ? adapt : EmptyStream.INSTANCE;
    }

    @Override
    public final UriBase createResult(ResourcePayload payload) {
        // Resolves the payload the same way lookup does but skips the shared-stream setup,
        // returning only the location.
        return ((UriWrapper) resolver.get2(payload)).getLocation();
    }

    @Override
    public final Observable3 createSnapshot(ResourcePayload fetchRequest) {
        Preconditions.checkParameterNotNull(fetchRequest, "payload");
        // Always uses the map branch of lookup, which still creates or reuses the cached shared
        // stream for a Resolvable.
        PromptInput input = this.lookup(fetchRequest, false);
        ChainedObservable chained;
        if (input != null) {
            Resolvable entry = (Resolvable) input.first;
            MaybeSource source = entry.source;

            // Builds directly on entry.source rather than on the shared stream from lookup. Only
            // the dispatcher in input.third is shared.
            DispatchingObserver observer = new DispatchingObserver(0, entry, this);
            DispatchingConsumer consumer = new DispatchingConsumer(source, observer, 0);
            PercentCodec codec = PercentCodec.RESET_STREAM;
            ReactiveTask task = new ReactiveTask(1, consumer, codec);

            CompletionSource other = (CompletionSource) input.third;
            // third is the cached dispatcher. If it is null, this throws NullPointerException with
            // this message.
            Objects.requireNonNull(other, "other is null");
            chained = new ChainedObservable(task, other, 1);
        } else {
            chained = null;
        }

        if (chained == null) {
            // Payloads that cannot be resolved report the INSTANCE_A marker instead of an empty
            // observable.
            return Observable3.just(DefaultAsyncMarker.INSTANCE_A);
        }
        return chained;
    }

    /**
     * Returns the cached pair of shared stream and EventDispatcher for the entry's model and
     * label, building the pair on first use.
     */
    public final Pair2 getOrCreate(Resolvable entry) {
        BaseModel key = entry.model;
        MaybeSource source = entry.source;
        String label = entry.label;
        Pair2 cacheKey = new Pair2(key, label);
        ConcurrentHashMap entries = this.activeEntries;
        Object ob = entries.get(cacheKey);

        // The get is only a shortcut. Two threads may both build a pipeline here, and putIfAbsent
        // keeps whichever pair is stored first.
        if (ob == null) {
            EventDispatcher dispatcher = EventDispatcher.createDefault(DefaultAsyncMarker.INSTANCE_A);
            DispatchingObserver observer = new DispatchingObserver(0, entry, this);
            DispatchingConsumer consumer = new DispatchingConsumer(source, observer, 0);
            // EntryUpdateHandler, PlaybackAdapter and SwitchedRunnable all receive the same new
            // dispatcher, which starts at INSTANCE_A.
            EntryUpdateHandler handler = new EntryUpdateHandler(dispatcher, this, entry, 3);
            CompletableChain chain = new CompletableChain(consumer, handler, 0);
            PlaybackAdapter playback = new PlaybackAdapter(dispatcher, this, entry);
            DispatchingConsumer consumer2 = new DispatchingConsumer(source, playback, 0);
            CompletableChain chain2 = new CompletableChain(chain, consumer2, 3);
            // An EmSource chain exposes its observable directly. Any other chain is wrapped in a
            // DeferredStream.
            Observable3 stream = (Object) chain2 instanceof EmSource
                    ? ((EmSource) (Object) chain2).getEm()
                    : new DeferredStream(chain2, 5);

            SwitchedRunnable switchedRunnable = new SwitchedRunnable(dispatcher, this, entry, 0);

            ReplayableObservable replayable = new Single(stream, switchedRunnable, 1).replay();
            Scheduler cameraScheduler = this.config.cameraState;

            // The replayed stream is shared through refCountWithTimeout, using disposeDelay (1
            // second) on config.cameraState.
            Observable2 watcherListener = replayable.refCountWithTimeout(this.disposeDelay,
                    this.disposeDelayUnit, cameraScheduler);
            Pair2 created = new Pair2(watcherListener, dispatcher);
            // If another thread stored its pair first, that pair is returned and the one built
            // here is dropped.
            ob = entries.putIfAbsent(cacheKey, created);
            if (ob == null) {
                ob = created;
            }
        }

        return (Pair2) ob;
    }

    /**
     * Returns a PromptInput of the resolved holder, a per-call Single and the entry's dispatcher,
     * or null for an EmptyResourceHolder.
     */
    public final PromptInput lookup(ResourcePayload fetchRequest, boolean immediateStart) {
        UriWrapper holder = (UriWrapper) resolver.get2(fetchRequest);

        if (holder instanceof Resolvable) {
            EmptyObservable empty = EmptyObservable.INSTANCE;
            ConstantCallable constantCallable;
            Single s;
            Pair2 pair;
            if (immediateStart == true) {
                Resolvable entry = (Resolvable) holder;
                pair = this.getOrCreate(entry);
                // With immediateStart, each shared item is flat-mapped through EntryResultMapper.
                // Otherwise, each item is mapped by ResourceDataSource and cast to UriWrapper.
                Observable3 flattened = ((Observable3) pair.first).flatMap(
                        new EntryResultMapper(this, entry, fetchRequest, 3));
                constantCallable = new ConstantCallable(empty);
                s = new Single(flattened, constantCallable, 5);
                return new PromptInput(holder, s, (CompletionSource) pair.second);
            }

            Resolvable entry = (Resolvable) holder;
            pair = this.getOrCreate(entry);
            ObservableDispatchOperator mapped = ((Observable3) pair.first)
                    .map(new ResourceDataSource(10, entry, fetchRequest))
                    .cast(UriWrapper.class);

            constantCallable = new ConstantCallable(empty);
            s = new Single(mapped, constantCallable, 5);
            return new PromptInput(holder, s, (CompletionSource) pair.second);
        }

        // A holder that is neither a Resolvable nor an EmptyResourceHolder is rejected with
        // UnexpectedBranchException.
        if (!(holder instanceof EmptyResourceHolder)) {
            throw new UnexpectedBranchException(7);
        }
        return null;
    }

    @Override
    public final void onEvent(StreamObserver callback) {
        Preconditions.checkParameterNotNull(callback, "observer");
        Observable3 cbWrap = this.subject;
        // getClass() throws NullPointerException if subject is null.
        cbWrap.getClass();
        // An observer that is already a SafeObserver is subscribed as it is, so it is not wrapped
        // a second time.
        if (callback instanceof SafeObserver) {
            cbWrap.subscribe(callback);
        } else {
            SafeObserver owner = new SafeObserver(callback);
            cbWrap.subscribe(owner);
        }
    }
}
