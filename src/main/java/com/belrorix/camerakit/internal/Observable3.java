package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Observable3 implements EventCallback, ObservableSource {
    public static TimerObservable timer(long delay, TimeUnit timeUnit, Scheduler scheduler) {
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new TimerObservable(Math.max(delay, 0L), timeUnit, scheduler);
    }

    public static Observable3 wrap(EventCallback eventCallback) {
        Objects.requireNonNull(eventCallback, "source is null");
        if (eventCallback instanceof Observable3) {
            return (Observable3) eventCallback;
        }
        return new DeferredStream(eventCallback, 7);
    }

    public static ValueSupplier just(Object obj) {
        Objects.requireNonNull(obj, "item is null");
        return new ValueSupplier(obj);
    }

    /** A single-item stream (just, as its callers name it). */
    public static ValueSupplier of(Object obj) {
        return just(obj);
    }

    /** A single-item stream (just, as its callers name it). */
    public static ValueSupplier ofValue(Object obj) {
        return just(obj);
    }

    /** Emits every item of first, then of second (concatArray of the two). */
    public static Observable3 concat(EventCallback first, EventCallback second) {
        Objects.requireNonNull(first, "source1 is null");
        Objects.requireNonNull(second, "source2 is null");
        return concatArray(first, second);
    }

    /** The first source's items, then the second's (concat, as ResultHolder names it). */
    public static Observable3 select(EventCallback first, EventCallback second) {
        return concat(first, second);
    }

    /** Both streams' items as they come (mergeWith: the callers check "other is null" first). */
    public static Observable3 combine(EventCallback source, EventCallback other) {
        Objects.requireNonNull(other, "other is null");
        return merge(source, other);
    }

    /** Wraps a source as a stream (wrap, as its callers name it). */
    public static Observable3 from(EventCallback source) {
        return wrap(source);
    }

    /** A stream of the one text input given (just, as its caller names it). */
    public static ValueSupplier fromInput(TextInput input) {
        return just(input);
    }

    /** A stream of the one processor given (just, as its callers name it). */
    public static ValueSupplier fromProcessor(Object processor) {
        return just(processor);
    }

    public static IntervalRangeObservable interval(long initialDelay, long period, TimeUnit timeUnit, Scheduler scheduler) {
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new IntervalRangeObservable(Math.max(0L, initialDelay), Math.max(0L, period), timeUnit, scheduler);
    }

    public static Observable3 combineLatest(BinaryOperation combiner, Observable3 source2, EventCallback source1) {
        Objects.requireNonNull(source1, "source1 is null");
        Objects.requireNonNull(source2, "source2 is null");
        return combineLatestArray(new EventCallback[]{source1, source2}, new HintsProcessor(combiner, 6), Observer.DEFAULT_BUFFER_SIZE);
    }

    /** Combine-latest of two sources through the operation, applied as (source1's latest, source2's latest). */
    public static Observable3 combine(BinaryOperation combiner, EventCallback source1, EventCallback source2) {
        Objects.requireNonNull(source1, "source1 is null");
        Objects.requireNonNull(source2, "source2 is null");
        return combineLatestArray(new EventCallback[]{source1, source2}, new HintsProcessor(combiner, 6), Observer.DEFAULT_BUFFER_SIZE);
    }

    public static Observable3 merge(EventCallback source1, EventCallback source2) {
        Objects.requireNonNull(source1, "source1 is null");
        Objects.requireNonNull(source2, "source2 is null");
        return fromArray(new EventCallback[]{source1, source2}).flatMap(SharedUtils.defaultRunner, 2, Observer.DEFAULT_BUFFER_SIZE);
    }

    public static Observable3 concatArray(EventCallback... sources) {
        if (sources.length == 0) {
            return EmptyObservable.INSTANCE;
        }
        if (sources.length == 1) {
            return wrap(sources[0]);
        }
        return new MergeObservable(fromArray(sources), SharedUtils.defaultRunner, Observer.DEFAULT_BUFFER_SIZE, 2, 0);
    }

    public static Observable3 combineLatestArray(EventCallback[] sources, Function3 combiner, int bufferSize) {
        if (sources.length == 0) {
            return EmptyObservable.INSTANCE;
        }
        Logger2.checkPositive(bufferSize, "bufferSize");
        Combiner combineFunction = combiner instanceof Combiner ? (Combiner) combiner : combiner::apply;
        return new ArraySource(sources, combineFunction, bufferSize << 1);
    }

    public static Observable3 fromArray(Object... items) {
        Objects.requireNonNull(items, "items is null");
        if (items.length == 0) {
            return EmptyObservable.INSTANCE;
        }
        if (items.length == 1) {
            return just(items[0]);
        }
        return new DeferredStream(items, 1);
    }

    public static DeferredStream unsafeCreate(EventCallback eventCallback) {
        if (eventCallback instanceof Observable3) {
            throw new IllegalArgumentException("unsafeCreate(Observable) should be upgraded");
        }
        return new DeferredStream(eventCallback, 7);
    }

    public final LiveData defaultIfEmpty(Object defaultItem) {
        Objects.requireNonNull(defaultItem, "defaultItem is null");
        ValueSupplier fallback = new ValueSupplier(defaultItem);
        return new LiveData(this, fallback, 1);
    }

    /** Emits defaultItem when this stream completes without an item (defaultIfEmpty, as its callers name it). */
    public final LiveData withDefault(Object defaultItem) {
        return defaultIfEmpty(defaultItem);
    }

    /** Emits defaultItem when this stream completes without an item (defaultIfEmpty, as its callers name it). */
    public final LiveData toLiveData(Object defaultItem) {
        return defaultIfEmpty(defaultItem);
    }

    /** Every item of first, then of second (concat, as its callers name it). */
    public static Observable3 join(EventCallback first, EventCallback second) {
        return concat(first, second);
    }

    /** This stream, handing each new subscription's handle to onSubscribe first; disposing does nothing more. */
    public final HookedObservable hook(ValueConsumer onSubscribe) {
        Objects.requireNonNull(onSubscribe, "onSubscribe is null");
        return new HookedObservable(this, onSubscribe, () -> { });
    }

    /** The same items behind a fresh stream that hides this one's identity. */
    public final Observable3 hide() {
        return new DeferredStream(this, 7);
    }

    /** Drops an item equal to the one before it (distinctUntilChanged, as its callers name it). */
    public final DistinctObservable distinctValues() {
        return distinctUntilChanged();
    }

    /** Maps each item (map, as its callers name it). */
    public final ObservableDispatchOperator mapValues(Function3 function3) {
        return map(function3);
    }

    /** Maps each item (map, as its callers name it). */
    /** Maps each item through the function (lift, as its callers name it). */
    public final ObservableDispatchOperator lift(Function3 function3) {
        return map(function3);
    }

    public final ObservableDispatchOperator mapStream(Function3 function3) {
        return map(function3);
    }

    /** Subscribes with onNext, onError and onComplete (subscribe, as its callers name it). */
    public final LambdaObserver combine(ValueConsumer onNext, ValueConsumer onError, IoRunnable onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    /** Subscribes with onNext, onError and onComplete (subscribe, as its callers name it). */
    public final LambdaObserver observe(ValueConsumer onNext, ValueConsumer onError, IoRunnable onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    /** Subscribes with onNext, onError and onComplete (subscribe, as its callers name it). */
    public final LambdaObserver subscribeCallbacks(ValueConsumer onNext, ValueConsumer onError, IoRunnable onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    public final ModeSwitchObserver unsubscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ModeSwitchObserver(scheduler, this, 1);
    }

    public final Observable3 flatMap(Function3 function3) {
        return flatMap(function3, Integer.MAX_VALUE, Observer.DEFAULT_BUFFER_SIZE);
    }

    /** Drops each value that the comparer matches with the value before it. */
    /** Drops an item equal to the one before it (distinctUntilChanged, as its state-stream callers name it). */
    public final DistinctObservable distinct() {
        return distinctUntilChanged();
    }

    /** Drops each value that the comparer matches with the value before it (distinctUntilChanged, as its callers name it). */
    public final DistinctObservable distinctUntilChanged(PairMatcher comparer) {
        return distinct(comparer);
    }

    public final DistinctObservable distinct(PairMatcher comparer) {
        Objects.requireNonNull(comparer, "comparer is null");
        return new DistinctObservable(this, comparer, 0);
    }

    public final DistinctObservable distinctUntilChanged() {
        return new DistinctObservable(this, (PairMatcher) java.util.Objects::equals, 0);
    }

    public final BufferedOperator switchMapDelayError(Function3 function3) {
        int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
        Logger2.checkPositive(bufferSize, "bufferSize");
        return new BufferedOperator(this, function3, bufferSize, 1);
    }

    /** Switches to the single that the mapper makes of each item (ReactiveTask kind 3, as TaskDispatcher2 builds it). */
    public final ReactiveTask transform(Function3 mapper) {
        Objects.requireNonNull(mapper, "mapper is null");
        return new ReactiveTask(3, this, mapper);
    }

    public final ObservableDispatchOperator map(Function3 function3) {
        Objects.requireNonNull(function3, "mapper is null");
        return new ObservableDispatchOperator(this, function3, 3);
    }

    /** A connectable copy of this stream that replays to late subscribers (replayLatest, as its callers name it). */
    public ReplayableObservable replay() {
        return replayLatest();
    }

    public final ConnectableObservable replayLatest() {
        Logger2.checkPositive(1, "bufferSize");
        SegmentPool segmentPool = new SegmentPool(6);
        AtomicReference atomicReference = new AtomicReference<>();
        CachedSubscriber cachedSubscriber = new CachedSubscriber(atomicReference, segmentPool);
        return new ConnectableObservable(cachedSubscriber, this, atomicReference, segmentPool);
    }

    /** Drops an item equal to the one before it (distinctUntilChanged, as its callers name it). */
    public final DistinctObservable deduplicate() {
        return distinctUntilChanged();
    }

    /** One subscription to this stream shared by all subscribers (share, as its callers name it). */
    public final Observable2 shared() {
        return share();
    }

    public final Observable2 share() {
        return new ConnectableSource(this).refCount();
    }

    /** This stream, subscribed again each time it fails. */
    public final Observable3 retry() {
        return new RetryingStream(this);
    }

    /** This stream subscribed once, on the first subscriber, with every signal replayed to each subscriber. */
    public final Observable3 cache() {
        return new CachedObservable(this);
    }

    public final Observable3 startWith(Object item) {
        return concatArray(just(item), this);
    }

    /** Switches to the source the function gives for each item (switchMapTo, as its callers name it). */
    public final ObservableDispatchOperator switchMapTo(Function3 function3) {
        Objects.requireNonNull(function3, "mapper is null");
        return new ObservableDispatchOperator(this, function3, 4);
    }

    public final Observable3 switchMap(Function3 function3) {
        int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
        Objects.requireNonNull(function3, "mapper is null");
        Logger2.checkPositive(bufferSize, "bufferSize");
        if (this instanceof CallableSupplier) {
            Object value = ((CallableSupplier) this).get();
            if (value == null) {
                return EmptyObservable.INSTANCE;
            }
            return new ReactiveTask(2, value, function3);
        }
        return new BufferedOperator(this, function3, bufferSize, 0);
    }

    /** Each item mapped to a source whose items are handed on, the latest source only (switchMap, as ResultHolder names it). */
    public final Observable3 subscribeWith(Function3 function3) {
        return switchMap(function3);
    }

    /** Maps each item to a completable (sj1) that replaces the one running before. */
    public final sj1 switchMapCompletable(Function3 function3) {
        Objects.requireNonNull(function3, "mapper is null");
        return new SwitchMapCompletable(this, function3);
    }

    public final MappingObserver filter(Predicate predicate) {
        Objects.requireNonNull(predicate, "predicate is null");
        return new MappingObserver(this, predicate, 1);
    }

    /** Same as {@link #map}, under the name some callers use. */
    public final ObservableDispatchOperator mapWith(Function3 function3) {
        return map(function3);
    }

    /** Same as {@link #filter}, under the name some callers use. */
    public final MappingObserver filterWith(Predicate predicate) {
        return filter(predicate);
    }

    /** Same as {@link #filter}, under the name the lens layer transformer uses. */
    public final MappingObserver collectWith(Predicate predicate) {
        return filter(predicate);
    }

    /** Same as {@link #filter}, for a one-value condition (the lens layer transformer's lens-state test). */
    public final MappingObserver collectWith(Condition condition) {
        Objects.requireNonNull(condition, "condition is null");
        return filter(condition::test);
    }

    /** Same as {@link #switchMap}, under the name some callers use. */
    public final Observable3 switchMapWith(Function3 function3) {
        return switchMap(function3);
    }

    public final ObservableDispatchOperator cast(Class type) {
        ClassFunctions castFunction = new ClassFunctions(type, 2);
        return new ObservableDispatchOperator(this, castFunction, 3);
    }

    public final Observer toFlowable() {
        // the backpressure strategy is passed as an unboxed enum constant
        EnumSupport.FieldNumbers.requireNonNull(5, "strategy is null");
        SourcePublisher2 sourcePublisher2 = new SourcePublisher2(this, 1);
        switch (StrategySwitch.ordinals[EnumSupport.FieldNumbers.ordinal(5)]) {
            case 1:
                return new LatestFlowable(sourcePublisher2);
            case 2:
                return new MessageHandlerTask(sourcePublisher2, 2);
            case 3:
                return sourcePublisher2;
            case 4:
                return new MessageHandlerTask(sourcePublisher2, 1);
            default:
                {
                    int capacity = Observer.DEFAULT_BUFFER_SIZE;
                    Logger2.checkPositive(capacity, "capacity");
                    return new ScheduledObserver(sourcePublisher2, capacity);
                }
        }
    }

    /** Hands the observer to this stream (subscribe, as its callers name it). */
    public final void observe(StreamObserver observer) {
        subscribe(observer);
    }

    /** This stream as a backpressured processor source: the same items that toFlowable() gives. */
    public final AbstractProcessor toProcessor() {
        final Observer flowable = toFlowable();
        return new AbstractProcessor() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                flowable.subscribe(subscriber);
            }
        };
    }

    public final LambdaObserver subscribe(ValueConsumer valueConsumer, ValueConsumer valueConsumer2, IoRunnable ioRunnable) {
        Objects.requireNonNull(valueConsumer, "onNext is null");
        LambdaObserver observer = new LambdaObserver(valueConsumer, valueConsumer2, ioRunnable);
        onEvent(observer);
        return observer;
    }

    /** Subscribes the three callbacks (subscribe, under the name SwitchingSupplier's tracker kind calls). */
    public final LambdaObserver subscribeWith(ValueConsumer onNext, ValueConsumer onError, IoRunnable onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    public final MultiModeOperator doOnSubscribe(ValueConsumer valueConsumer) {
        EmptyHolder emptyHolder = SharedUtils.noOpInstance;
        return new MultiModeOperator(this, valueConsumer, emptyHolder);
    }

    public final MultiModeOperator scan(Object obj, BinaryOperation binaryOperation) {
        Objects.requireNonNull(obj, "initialValue is null");
        ConstantCallable initialValue = new ConstantCallable(obj);
        return new MultiModeOperator(this, initialValue, binaryOperation);
    }

    public final void subscribe(StreamObserver streamObserver) {
        onEvent(streamObserver);
    }

    @Override
    public final void onEvent(StreamObserver streamObserver) {
        Objects.requireNonNull(streamObserver, "observer is null");
        try {
            subscribeActual(streamObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            Plugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public final Observable3 concatMap(Function3 function3) {
        Logger2.checkPositive(2, "bufferSize");
        if (this instanceof CallableSupplier) {
            Object value = ((CallableSupplier) this).get();
            if (value == null) {
                return EmptyObservable.INSTANCE;
            }
            return new ReactiveTask(2, value, function3);
        }
        return new MergeObservable(this, function3, 2, 1, 0);
    }

    /** flatMap with a concurrency limit and a buffer size, as its callers name it. */
    public final Observable3 mergeMap(Function3 function3, int maxConcurrency, int bufferSize) {
        return flatMap(function3, maxConcurrency, bufferSize);
    }

    public final Observable3 flatMap(Function3 function3, int i, int i2) {
        Logger2.checkPositive(i, "maxConcurrency");
        Logger2.checkPositive(i2, "bufferSize");
        if (this instanceof CallableSupplier) {
            Object value = ((CallableSupplier) this).get();
            if (value == null) {
                return EmptyObservable.INSTANCE;
            }
            return new ReactiveTask(2, value, function3);
        }
        return new MergeObservable(this, function3, i, i2, 1);
    }

    public final Observable3 compose(ProcessorFactory processorFactory) {
        Objects.requireNonNull(processorFactory, "composer is null");
        return wrap(processorFactory.create(this));
    }

    /** This stream's signals handed on from the scheduler (observeOn, as its callers name it). */
    public final BufferedOperator runOn(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public final BufferedOperator observeOn(Scheduler scheduler) {
        int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
        Objects.requireNonNull(scheduler, "scheduler is null");
        Logger2.checkPositive(bufferSize, "bufferSize");
        return new BufferedOperator(this, scheduler, bufferSize, 2);
    }

    public final ThrottleObservable throttleMillis(long millis, Scheduler scheduler) {
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ThrottleObservable(this, millis, scheduler);
    }

    public final ObservableDispatchOperator ofType(Class type) {
        ClassFunctions isInstance = new ClassFunctions(type, 0);
        MappingObserver filtered = new MappingObserver(this, isInstance, 1);
        ClassFunctions castFunction = new ClassFunctions(type, 2);
        return new ObservableDispatchOperator(filtered, castFunction, 3);
    }

    /** The items of the given type (ofType, under the name SwitchingSupplier's tracker kind calls). */
    public final ObservableDispatchOperator getScheduler(Class type) {
        return ofType(type);
    }

    /** This stream's signals handed on from the scheduler (observeOn, under the name SwitchingSupplier's tracker kind calls). */
    public final BufferedOperator createLens(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public final ModeSwitchObserver subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ModeSwitchObserver(scheduler, this, 0);
    }

    public final Object blockingFirst() {
        BlockingObserver observer = new BlockingObserver(1);
        onEvent(observer);
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                observer.dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable error = observer.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        Object value = observer.value;
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }

    /** One subscription to this stream, shared by every observer once connected. */
    public final PublishedStream publish() {
        return new PublishedStream(this);
    }

    /** Emits the latest item of each period, timed on the background context. */
    public final Observable3 sample(long period, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit is null");
        return new SampledStream(this, period, unit, ExecutionContexts.BACKGROUND);
    }

    public final Observable3 doOnNext(ValueConsumer onNext) {
        Objects.requireNonNull(onNext, "onNext is null");
        return new PeekStream(this, onNext);
    }

    /** Maps each item to its completion stream and merges them (they emit no items of their own). */
    public final Observable3 mapToCompletion(Function3 mapper) {
        return flatMap(mapper);
    }

    public abstract void subscribeActual(StreamObserver streamObserver);
}
