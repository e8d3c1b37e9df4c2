/*
 * Assembles a camera session from values set on the builder. It checks or loads the application
 * info, moves the builder's parameters and options into LensManager fields, builds a
 * CameraComponents graph from them and then starts that graph's background work. Each subscription
 * and attached resource started here is added to a CompositeDisposable fetched from the
 * components' scheduler provider. Build time is measured from entry to exit and reported as a
 * metric and, unless the log sink is the shared no-op one, as a log line. An extension registry
 * may replace the returned resource.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

import j$.util.DesugarTimeZone;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import resource.CloseableResource;

/**
 * build() casts this to LensManager, so any other subclass fails with ClassCastException
 * when build() is called.
 */
public abstract class BaseSessionBuilder implements SessionApi.Builder {
    /**
     * Options owned by this builder; the constructor fills in a DefaultHandler and a
     * ModeHandler(1), and build() wraps this object as the initial value of the session's
     * current-lens reference.
     */
    public final ExternalOptions components;
    /**
     * Insertion-ordered parameters; build() hands this same map instance to ApplicationInfoLoader
     * and installs it as the lens map.
     */
    public final LinkedHashMap parameters = new LinkedHashMap();
    /**
     * Passed to ApplicationInfoLoader only when applicationInfo is UNSET.
     */
    public String appIdentifier;
    /**
     * Must be set before build(), which rejects null; the UNSET value instead makes build() load
     * the info from context.
     */
    public ApplicationInfo2 applicationInfo;
    /**
     * Read only when applicationInfo is UNSET.
     */
    public Context context;

    public BaseSessionBuilder() {
        ExternalOptions options = new ExternalOptions();
        options.handler = new DefaultHandler();
        options.modeHandler = new ModeHandler(1);
        components = options;
    }

    public final CloseableResource build() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Start reading for the latency computed near the end of build(); e.g. a start of 1000 and
        // an end of 1250 gives 250.
        long timeUnitAmount = Clocks.Text.now(timeUnit, "timeUnit", timeUnit);

        ApplicationInfo2 f2 = this.applicationInfo;
        if (f2 == null) {
            NullSafety.throwUninitialized("applicationInfo");
            // Ends the branch for the compiler after reporting the unset field.
            throw null;
        }
        if (f2.equals(ApplicationInfo2.UNSET)) {
            Context context = this.context;
            if (context == null) {
                NullSafety.throwUninitialized("context");
                throw null;
            }
            // The loaded info replaces UNSET on the builder and is also stored as the LensManager
            // file cache, which the requirement checks below read.
            ApplicationInfo2 loaded = this.applicationInfo = ApplicationInfoLoader.load(context, this.appIdentifier, this.parameters);
            ((LensManager) this).fileCache = loaded;
        }
        LinkedHashMap parameters = this.parameters;
        LensManager lensManager = (LensManager) this;
        lensManager.lensMap = parameters;
        // Each build wraps the builder's options in a fresh AtomicReference, so sessions from
        // separate builds do not share the holder itself.
        lensManager.currentLens = new AtomicReference(this.components);
        // The first build in this process is a cold start, later ones are warm
        boolean alreadyStarted = SessionInitState.started.getAndSet(true);
        if (!alreadyStarted) {
            // Only the first build in the process installs the chained handler, which is given the
            // previous chain, so repeated builds do not stack extra handlers.
            ChainedHandler previousHandler = ErrorReporter2.handlerChain;
            ErrorReporter2.handlerChain = new ChainedHandler(previousHandler, 3);
        }
        // Six LensManager fields are checked before CameraComponents is built from them; registry
        // is passed in without such a check.
        BuilderChecks.checkBuilderRequirement(Context.class, lensManager.context2);
        BuilderChecks.checkBuilderRequirement(ApplicationInfo2.class, lensManager.fileCache);
        BuilderChecks.checkBuilderRequirement(LibraryInfo.class, lensManager.eventSink);
        BuilderChecks.checkBuilderRequirement(Map.class, lensManager.lensMap);
        BuilderChecks.checkBuilderRequirement(AtomicReference.class, lensManager.currentLens);
        BuilderChecks.checkBuilderRequirement(Set.class, lensManager.listeners);
        CameraComponents cameras = new CameraComponents(lensManager.context2, lensManager.registry, lensManager.fileCache, lensManager.eventSink, lensManager.lensMap, lensManager.currentLens, lensManager.listeners);
        CompositeDisposable _composite2 = (CompositeDisposable) cameras.schedulerProvider.get();
        int initialValue = CollectionDefaults.initialValue;
        ArgumentChecks.checkNonNegative(3, "expectedSize");
        // Startup items are gathered in order: the permission item, each controller, then the
        // keyboard item.
        ImmutableSetBuilder startupTasks = new ImmutableSetBuilder(3);
        startupTasks.add((ObjectBuilder) cameras.permissionProvider.get());
        Iterable controllers = (Iterable) cameras.controllerProvider.get();
        // With a live table each controller is added one by one; otherwise the whole iterable goes
        // through addAll.
        if (startupTasks.table != null) {
            for (Object controller : controllers) {
                startupTasks.add(controller);
            }
        } else {
            startupTasks.addAll(controllers);
        }
        startupTasks.add((ObjectBuilder) cameras.keyboardProvider.get());
        // The startable set becomes one observable whose subscription joins the composite.
        Observable3 timerObservable = StartableComponents.of(startupTasks.build());
        Consumers onNext = SharedUtils.poolOfEight;
        Consumers onError = SharedUtils.poolOfTen;
        EmptyHolder onComplete = SharedUtils.noOpInstance;
        _composite2.add(timerObservable.subscribe(onNext, onError, onComplete));
        CompositeDisposable _composite3 = (CompositeDisposable) cameras.schedulerProvider.get();
        DailyActivityTracker _authorization = (DailyActivityTracker) cameras.eventProvider.get();
        Clock2 clock = _authorization.clock;
        long epoch = ((Number) clock.now(TimeUnit.MILLISECONDS)).longValue();
        Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("GMT-8"));
        Preconditions.checkNotNullExpression(calendar, "getInstance(TimeZone.get…ne(DEFAULT_TIME_ZONE_ID))");
        Calendar calendar2 = calendar;
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH counts from 0, so
        // December gives 11 and is stored as 12. The calendar holds the current time in GMT-8, not
        // the clock reading in epoch.
        int dayOfTheMonth = calendar2.get(5);
        int month = calendar2.get(2) + 1;
        int year = calendar2.get(1);
        SessionDetailsWriter provider = new SessionDetailsWriter(_authorization, dayOfTheMonth, month, year, epoch);
        TaskWork _producer = new TaskWork(provider, 0);
        CodecHelper _observer = SharedUtils.poolOfSeven;
        // The session details write runs on the tracker's background scheduler; its disposable
        // joins the composite so the composite can dispose it.
        BaseObservable multiplexer = new CouponsLazyInitializer(3, _producer, _observer).subscribeOn(_authorization.executors.backgroundScheduler);
        AtomicDisposable disposable = new AtomicDisposable(0);
        multiplexer.subscribe(disposable);
        _composite3.add(disposable);
        ExternalOptions components = (ExternalOptions) cameras.referenceHolder.get();
        // referenceHolder may hold no options; only a set resource source is attached to the
        // render engine.
        if (components != null) {
            SessionApi.ResourceSource source = components.resourceSource;
            if (source != null) {
              ((CompositeDisposable) cameras.schedulerProvider.get()).add(Assertions.toDisposable(source.attach((RenderEngine) cameras.lazyRequests.getValue())));
            }
          }
        ((CompositeDisposable) cameras.schedulerProvider.get()).add(((Observable3) cameras.analyticsProvider.get()).flatMap(new TaggedDelegate(cameras, 4)).subscribe(onNext, onError, onComplete));
        ((CompositeDisposable) cameras.schedulerProvider.get()).add(Assertions.toDisposable((ResourceHolder) cameras.deferredHolderTwo.get()));
        long currentTimestamp = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        // Latency is end minus start in the same unit; both the metric and the log line use it.
        long latency = currentTimestamp - timeUnitAmount;
        String sessionStartType;
        if (alreadyStarted) {
            sessionStartType = "warm";
        } else {
            sessionStartType = "cold";
        }
        ValueConsumer metricSink = (ValueConsumer) cameras.outputProvider.get();
        OperationalMetric metric = new LatencyMetric(currentTimestamp, latency, "session_build_latency");
        metric.addDimension("start_type", sessionStartType);
        metricSink.accept(metric);
        ValueConsumer output = (ValueConsumer) cameras.responseProvider.get();
        // Logging is skipped when the response sink is the shared no-op instance, so no message
        // string is built.
        if (NoOpSink.INSTANCE.equals(output)) {
            // Do nothing
        } else {
            String str = "Session [" + sessionStartType + "] built in " + latency + "ms";
            Preconditions.checkNotNullParameter(str, "message");
            output.accept(new LogEntry(3, currentTimestamp, "DefaultSession", str));
        }
        Extension.Registry sessionExtensionsRegistry = (Extension.Registry) cameras.bridgeProvider.get();
        if (sessionExtensionsRegistry != null) {
            // The extension point name comes from the class name with the reflection notice
            // removed and each $ turned into a dot, e.g. Outer$Inner becomes Outer.Inner.
            String extensionPointName = StringUtil.replace(TypeTokens.classOf(CloseableResource.class).toString(), " (Kotlin reflection is not available)", "");
            Extension.Point extensionPoint = sessionExtensionsRegistry.extend(
                cameras,
                StringUtil.replace(extensionPointName, "$", "."),
                null);
            // A returned point joins the composite; its value, when non-null, replaces the
            // CameraComponents as the build result.
            if (extensionPoint != null) {
              ((CompositeDisposable) cameras.schedulerProvider.get()).add(Assertions.toDisposable(extensionPoint));
              CloseableResource closeableResource = (CloseableResource) extensionPoint.getValue();
              if (closeableResource != null) {
                  return closeableResource;
              }
          }
          }
        // Without a registry, point or value, the CameraComponents itself is the session.
        return cameras;
    }
}
