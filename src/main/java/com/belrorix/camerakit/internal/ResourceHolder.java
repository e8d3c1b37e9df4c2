/*
 * Owns the provider graph for a session and a one-shot close. The constructor wraps the options in
 * holders and chains them into scoped providers, three of which are kept as fields:
 * filterProvider, cleanupProvider and downloadProvider. newLoader builds a Loader from the
 * EventAggregator that filterProvider supplies. close runs its shutdown work only on the first
 * call. It subscribes a stop task on a LensStateHolder scheduler, hands the cleanup observable to
 * the observer, and stores the resulting slot in compositeDisposable.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceHolder implements Closeable {

    /**
     * Receives the DisposableSlot of the shutdown chain started by close. It is swapped in through
     * DisposableHelper.replace.
     */
    public final SerialDisposable compositeDisposable = new SerialDisposable(0);

    /**
     * Flipped from false to true by the first close. Every later close only logs.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final AbstractSession2 session;

    public final ScopedProvider sessionProvider;

    public final Provider3 filterProvider;

    public final Provider3 cleanupProvider;

    public final Provider3 downloadProvider;

    /**
     * Only mapDownloadResult is wrapped with ofNullable. components, transform, pairMapper and
     * delayMillis go through OptionsHolder.of.
     */
    public ResourceHolder(AbstractSession2 session, Observable3 transform, PairMapper pairMapper, MetricsDirectoryFactory mapDownloadResult, Map components, Long delayMillis) {
        this.session = session;
        OptionsHolder metricsProvider = OptionsHolder.ofNullable(mapDownloadResult);
        ProviderFactory2 metricsFactory = new ProviderFactory2(metricsProvider, 3);
        ScopedProvider scopedMetrics = new ScopedProvider(metricsFactory);
        OptionsHolder componentsProvider = OptionsHolder.of(components);
        ComponentFactory3 componentFactory = new ComponentFactory3(2, componentsProvider, scopedMetrics);
        ScopedProvider scopedComponents = new ScopedProvider(componentFactory);
        InstanceProvider defaultProvider = ProviderDefaults.DEFAULT_PROVIDER;
        ScopedProvider scopedDefault = new ScopedProvider(defaultProvider);
        InstanceProvider sessionDefault = ComponentChecks.DEFAULT_PROVIDER;
        this.sessionProvider = new ScopedProvider(sessionDefault);
        ComponentSupplier schedulers = new ComponentSupplier(session, 4);
        // scopedComponents, scopedDefault and sessionProvider are shared. The same scopedDefault
        // also feeds downloadProvider, and scopedComponents also feeds scopedMap, so each of these
        // is created once per holder.
        ComponentProvider4 filterFactory = new ComponentProvider4(scopedComponents, scopedDefault, sessionProvider, schedulers, 0);
        this.filterProvider = new ScopedProvider(filterFactory);
        SharedMapSupplier mapSupplier = new SharedMapSupplier(schedulers, componentsProvider, scopedComponents, 1);
        ScopedProvider scopedMap = new ScopedProvider(mapSupplier);
        OptionsHolder delayProvider = OptionsHolder.of(delayMillis);
        // cleanupProvider layers the delay option on top of scopedMap. That same map provider is
        // also an input to downloadProvider.
        SharedMapSupplier delayedSupplier = new SharedMapSupplier(schedulers, delayProvider, scopedMap, 0);
        this.cleanupProvider = new ScopedProvider(delayedSupplier);
        OptionsHolder transformProvider = OptionsHolder.of(transform);
        OptionsHolder pairMapperProvider = OptionsHolder.of(pairMapper);
        ComponentProvider componentProvider = new ComponentProvider(transformProvider, pairMapperProvider, scopedDefault, scopedMap, 2);
        this.downloadProvider = new ScopedProvider(componentProvider);
    }

    public final Loader newLoader(Class routeClass) {
        // Calling getClass throws a NullPointerException if filterProvider yields null, before the
        // Loader is built from the aggregator's fields.
        EventAggregator h = (EventAggregator) this.filterProvider.get();
        h.getClass();
        return new Loader(h.objectQueueLeasers, h.reporterTrigger, h.reportingDisposables, routeClass, h.scheduler, h.ticket);
    }

    @Override
    public final void close() {
        try {
            // compareAndSet lets exactly one caller, even under concurrent calls, schedule the
            // shutdown. Every other call goes to the logging branch.
            if (this.cancelled.compareAndSet(false, true)) {
                app.dispatch2.DispatchRunnable2 stopResource = new app.dispatch2.DispatchRunnable2(this, 13);
                BaseObservable obs = new TaskObservable(stopResource, 3);
                // The session must be a CameraComponents instance, otherwise this cast throws
                // ClassCastException. Its executor provider supplies the config for a fresh
                // LensStateHolder whose scheduler runs the stop task.
                ConfigFactory configFactory = (ConfigFactory) ((CameraComponents) this.session).executorProvider.get();
                ComponentChecks.checkNotNullFromComponent(configFactory);
                EventRequest eventRequest = new EventRequest("");
                LensStateHolder lensStateHolder = new LensStateHolder(eventRequest, configFactory.config);
                SerialDisposable compositeDisposable = this.compositeDisposable;
                BaseObservable subscribeOn = obs.subscribeOn(lensStateHolder.scheduler);
                BaseObservable next = (BaseObservable) this.cleanupProvider.get();
                Objects.requireNonNull(next, "next is null");
                DisposableSlot slot = new DisposableSlot(0);
                try {
                    subscribeOn.subscribe(new DisposingObserver(6, slot, next));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Checks.throwIfFatal(e);
                    Plugins.onError(e);
                    Throwable e1 = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    e1.initCause(e);
                    throw e1;
                }
                // The slot is stored only after subscribe has returned normally. A failed
                // subscribe leaves compositeDisposable untouched.
                DisposableHelper.replace(compositeDisposable.reference, slot);
                return;
            }
            Logger2[] entries = LogTags.loggers;
            Logger2.logInfo();
        } catch (Throwable undeclared) {
            // Lets checked throwables from the shutdown chain escape close without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
