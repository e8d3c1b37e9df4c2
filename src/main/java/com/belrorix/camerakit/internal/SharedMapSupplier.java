/*
 * get assembles observable pipelines from the injected suppliers and builds new objects on every
 * call; nothing is cached. The roles of config and mapSupplier swap with kind. In kind 0,
 * config.value is a Long interval and mapSupplier gives the publish actions. Otherwise
 * config.value is the handler map keyed by event Class, and mapSupplier gives the leasers.
 * executorProvider supplies a ConfigFactory whose executors back a new LensStateHolder, which
 * provides the schedulers.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Supplier whose {@link #get()} builds either the publish-action pipeline ({@code kind} 0) or a map
 * of per-event handler pipelines (any other {@code kind}).
 */
public final class SharedMapSupplier implements ValueProvider2 {

    /**
     * Chosen at construction and fixed; it selects the branch of get and how the other fields are
     * read.
     */
    public final int kind;
    public final ValueProvider2 mapSupplier;
    public final OptionsHolder config;
    public final ComponentSupplier executorProvider;

    public SharedMapSupplier(ComponentSupplier executorProvider, OptionsHolder config, ValueProvider2 mapSupplier, final int kind) {
        this.kind = kind;
        this.mapSupplier = mapSupplier;
        this.config = config;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Object result;
        switch(this.kind) {
            case 0: {
                // Here config.value must be a Long. A null fails on unboxing and another type
                // fails the cast.
                final Map publishActions = (Map) mapSupplier.get();
                final long interval = (Long) config.value;
                final ConfigFactory configFactory = (ConfigFactory) executorProvider.get();

                Intrinsics.checkNotNullParameter(publishActions, "publishActions");

                // An interval of 0 or less builds nothing and returns DefaultVisitor.INSTANCE.
                if (interval > 0L) {
                    EventRequest attestationVerifyResult2 = new EventRequest("");

                    // A fresh holder per call, built on an EventRequest with an empty string; it
                    // supplies the timer scheduler used below.
                    LensStateHolder diagnosticsSink = new LensStateHolder(attestationVerifyResult2, configFactory.executors);

                    // Only the map's values feed the source; its keys are ignored and the order
                    // follows the map's iteration.
                    Collection entities = publishActions.values();
                    Objects.requireNonNull(entities, "sources is null");

                    CollectionSource source = new CollectionSource(entities, 5);

                    Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
                    Scheduler scheduler = diagnosticsSink.timerScheduler;
                    Objects.requireNonNull(scheduler, "scheduler is null");

                    // Applies the interval on the holder's timer scheduler to the collection
                    // source.
                    TimeoutObservable timeoutObservable = new TimeoutObservable(source, interval, scheduler);

                    Consumers onNext = Consumers.LOG_EVENT;
                    Consumers onError = SharedUtils.poolOfEight;

                    EmptyHolder onComplete = SharedUtils.noOpInstance;

                    ComposedObservable composedObservable = new ComposedObservable(timeoutObservable, onNext, onError, onComplete, onComplete);

                    ProcessingContext context = ProcessingContext.DEFAULT;

                    // Adds two more ComposedObservable layers that carry EventAggregatorTask(0)
                    // and EventAggregatorTask(1) in different slots, then wraps the result with
                    // kind 3 and the DEFAULT context.
                    result = new CouponsLazyInitializer(3, new ComposedObservable(new ComposedObservable(composedObservable, onError, onError, onComplete, new EventAggregatorTask(0)), onError, onError, new EventAggregatorTask(1), onComplete), context);
                } else {
                    result = DefaultVisitor.INSTANCE;
                }
                break;
            }

            default: {
                // In this branch config.value is the handler map and mapSupplier the leasers map.
                // Both are checked for null before use.
                final Map eventHandlers = (Map) config.value;
                final Map objectQueueLeasers = (Map) mapSupplier.get();
                final ConfigFactory configFactory = (ConfigFactory) executorProvider.get();

                Intrinsics.checkNotNullParameter(eventHandlers, "eventHandlers");
                Intrinsics.checkNotNullParameter(objectQueueLeasers, "objectQueueLeasers");
                EventRequest eventOpResultsOfficial = new EventRequest("");
                // One request and one holder are shared by every handler's pipeline built in this
                // call.
                LensStateHolder vo = new LensStateHolder(eventOpResultsOfficial, configFactory.executors);

                Iterable entries = eventHandlers.entrySet();
                int capacity = SharedUtils.mapCapacity(CollectionUtils.sizeOrDefault(entries));
                // The initial capacity comes from the entry count and is never below 16.
                // LinkedHashMap keeps the result in the handler map's iteration order.
                Map mutableMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    Class key = (Class) entry.getKey();

                    EventHandler handler = (EventHandler) entry.getValue();

                    // Each reader task gets the full leasers map plus this entry's event class,
                    // the shared request, the handler and the holder.
                    EventReadTask eventLog = new EventReadTask(objectQueueLeasers, key, eventOpResultsOfficial, handler, vo);

                    // Subscription to the reader happens on the holder's subscribe scheduler.
                    Observable3 observable = new Disposer(eventLog, 2).subscribeOn(vo.subscribeScheduler);

                    SessionEventConsumer sessionEventConsumer = new SessionEventConsumer(handler, 22);
                    EmptyHolder noOp = SharedUtils.noOpInstance;
                    HookedObservable hooked = observable.hook(sessionEventConsumer);

                    RunnableDispatcher runnable = new RunnableDispatcher(handler, 20);
                    Consumers onError = SharedUtils.poolOfEight;

                    // Wraps the hooked stream and shares it through publish().refCount with a
                    // count of 1 and a one-second timeout on the holder's timer scheduler.
                    // ItemDroppingSource kind 6 then wraps the shared stream.
                    ItemDroppingSource dispatcherOfEight = new ItemDroppingSource(new HookedObservable(hooked, onError, runnable).publish().refCount(1L, TimeUnit.SECONDS, vo.timerScheduler), 6);

                    LazyObservable lazyObservable = new LazyObservable(dispatcherOfEight);

                    ComposedObservable composedObservable = new ComposedObservable(lazyObservable, onError, Consumers.LOG_ERROR, noOp, noOp);

                    // Keys come from a map, so each event class gets exactly one initializer,
                    // built with kind 3 and poolOfSeven.
                    mutableMap.put(key, new CouponsLazyInitializer(3, composedObservable, SharedUtils.poolOfSeven));
                }

                // An empty handler map gives an empty result map.
                result = mutableMap;
            }
        }

        return result;
    }

}
