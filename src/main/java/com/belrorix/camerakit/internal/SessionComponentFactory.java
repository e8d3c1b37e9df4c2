/*
 * Builds the pieces a camera session is wired from: a persisted event aggregator with one channel
 * per metric kind, reporters that feed those channels, a session id, profiler hooks, shared
 * executors, an intercepted remote RPC channel and the auth-aware session. Every factory method
 * takes an optional Extension.Registry. When one is given, the method offers an extension object
 * through registry.extend, keyed by a cleaned class-name string, and then either closes the
 * returned Closeable right away or adds it to disposeOnClose so it is released with the session. A
 * LinkageError or ClassNotFoundException in that step is replaced by a no-op closeable, so a
 * missing extension class does not stop setup. The reporter factories need the ResourceHolder
 * returned by createEventAggregator, and createRemoteTransport needs the holder from
 * createDisposableExecutors. Checked throwables reach callers unchanged through sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import collections.EmptyMap;

import com.belrorix.camerakit.RemoteServiceMetadata;
import com.belrorix.camerakit.SessionExecutors;
import com.belrorix.camerakit.SessionMetadata;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.extension.auth.AuthTokenProvider;
import com.belrorix.camerakit.extension.profiling.Profiler;
import com.belrorix.camerakit.metrics.BinaryEventSource;
import com.belrorix.camerakit.metrics.BusinessMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.ExtensionBusinessMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.ExtensionOperationalMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.OperationalMetricBinaryEventSource;

import j$.util.DesugarCollections;
import java.util.Objects;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Has only static members and no instance state, so the methods share nothing except the objects
 * callers pass between them.
 */
public abstract class SessionComponentFactory {
    /**
     * Registers four metric channels, plus a diagnostics channel when a diagnostics publisher is
     * given, then builds the aggregator and subscribes it. When a registry is present, it also
     * exposes the extension metric sources. diagnosticsRecordEventPublisher and registry may be
     * null, and every other reference is null-checked first. Callers pass the returned holder to
     * the reporter factories, which open per-class sinks on it with newLoader.
     */
    public static final ResourceHolder createEventAggregator(AbstractSession2 session, Context context, IterableMapper operationalMetricEventPublisher, IterableMapper businessMetricEventPublisher, IterableMapper extensionBusinessMetricEventPublisher, IterableMapper extensionOperationalMetricEventPublisher, EventStream diagnosticsRecordEventPublisher, Observable3 diagnosticsRecordDumpSignal, Observable3 appInBackground, CompositeDisposable disposeOnClose, Extension.Registry registry) {
        Closeable closeable;
        Preconditions.checkNotNullParameter(session, "session");
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(operationalMetricEventPublisher, "operationalMetricEventPublisher");
        Preconditions.checkNotNullParameter(businessMetricEventPublisher, "businessMetricEventPublisher");
        Preconditions.checkNotNullParameter(extensionBusinessMetricEventPublisher, "extensionBusinessMetricEventPublisher");
        Preconditions.checkNotNullParameter(extensionOperationalMetricEventPublisher, "extensionOperationalMetricEventPublisher");
        Preconditions.checkNotNullParameter(diagnosticsRecordDumpSignal, "diagnosticsRecordDumpSignal");
        Preconditions.checkNotNullParameter(appInBackground, "appInBackground");
        Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        // The builder fields set next are placeholders for initialized and geoDataMethod, because
        // both are reassigned after the channel registrations. Only headers, timeoutMillis,
        // session and contextSource keep the values set here.
        EventAggregatorConfig.UserDataWriter builder = new EventAggregatorConfig.UserDataWriter(1);
        builder.session = session;
        builder.headers = EmptyMap.INSTANCE;
        // A five-second timeout, in milliseconds. It must be non-null because it is checked before
        // the holder is built.
        builder.timeoutMillis = 5000L;
        builder.initialized = Observable3.just(Boolean.TRUE);
        GeoDataMethod geoDataMethod = GeoDataMethod.LIFECYCLE_OR;
        builder.geoDataMethod = geoDataMethod;
        // The context reaches the aggregator only through this factory, which is passed to the
        // ResourceHolder as contextSource.
        builder.contextSource = new MetricsDirectoryFactory(context);
        MultiModeCodec operationalCodec = MultiModeCodec.metricWriter;
        // Each channel's AgingEventPublisher gets a two-element list with the retention TimeSpan
        // first and the caller's publisher second, so the same order is kept in every channel
        // below.
        ArrayList arrayList = new ArrayList();
        TimeUnit timeUnit = TimeUnit.HOURS;
        arrayList.add(new TimeSpan(1L, timeUnit));
        arrayList.add(operationalMetricEventPublisher);
        // Operational channel: events of class OperationalMetric, named "operational", kept for 1
        // hour, with 50 as its count argument. The four regular channels share 2097152 as their
        // last argument.
        builder.register(OperationalMetric.class, "operational", operationalCodec, new AgingEventPublisher(arrayList), 50, 2097152L);
        SharedFunctions businessCodec = SharedFunctions.MAP_TO_CONSTANT;
        ArrayList arrayList2 = new ArrayList();
        TimeUnit timeUnit2 = TimeUnit.DAYS;
        arrayList2.add(new TimeSpan(10L, timeUnit2));
        arrayList2.add(businessMetricEventPublisher);
        // Business channel: kept for 10 days, with 1 as its count argument. It uses
        // SharedFunctions.MAP_TO_CONSTANT as its codec, which createBusinessMetricReporter reuses.
        builder.register(BusinessMetric.class, "business", businessCodec, new AgingEventPublisher(arrayList2), 1, 2097152L);
        MultiModeCodec extensionBusinessCodec = MultiModeCodec.bytesDecoder;
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(new TimeSpan(10L, timeUnit2));
        arrayList3.add(extensionBusinessMetricEventPublisher);
        // Extension-business channel: kept for 10 days, with 10 as its count argument.
        builder.register(ExtensionBusinessMetric.class, "extension-business", extensionBusinessCodec, new AgingEventPublisher(arrayList3), 10, 2097152L);
        MultiModeCodec extensionOperationalCodec = MultiModeCodec.extensionCodec;
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(new TimeSpan(1L, timeUnit2));
        arrayList4.add(extensionOperationalMetricEventPublisher);
        // Extension-operational channel: kept for 1 day, with 5 as its count argument.
        builder.register(ExtensionOperationalMetric.class, "extension-operational", extensionOperationalCodec, new AgingEventPublisher(arrayList4), 5, 2097152L);
        // The diagnostics channel exists only when a diagnostics publisher is given. It is keyed
        // by AbstractSignal, kept for 12 hours, and uses Long.MAX_VALUE in place of the 2097152
        // that the other channels use.
        if (diagnosticsRecordEventPublisher != null) {
            DiagnosticsCodec diagnosticsCodec = DiagnosticsCodec.INSTANCE;
            ArrayList arrayList5 = new ArrayList();
            arrayList5.add(new TimeSpan(12L, timeUnit));
            arrayList5.add(diagnosticsRecordEventPublisher);
            builder.register(AbstractSignal.class, "diagnostics", diagnosticsCodec, new AgingEventPublisher(arrayList5), 1, Long.MAX_VALUE);
        }
        // This replaces the always-true placeholder, so the aggregator is driven by whichever of
        // the two signals emits, whether the app going to the background or a diagnostics dump
        // request.
        builder.initialized = Observable3.merge(appInBackground, diagnosticsRecordDumpSignal);
        // This overwrites the GeoDataMethod placeholder. The value is later cast to PairMapper, so
        // it must stay a combiner of that type.
        builder.geoDataMethod = DefaultSignalCombiner.INSTANCE;
        // Only headers, timeout and session are checked before construction. contextSource,
        // initialized and geoDataMethod are not checked here and rely on the assignments above.
        BuilderChecks.checkBuilderRequirement(Map.class, (Map) builder.headers);
        BuilderChecks.checkBuilderRequirement(Long.class, (Long) builder.timeoutMillis);
        BuilderChecks.checkBuilderRequirement(EventMarker.class, (AbstractSession2) builder.session);
        // The casts assume the types assigned above, so changing any builder field's type breaks
        // here at run time, not at compile time.
        ResourceHolder eventAggregator = new ResourceHolder((AbstractSession2) builder.session, (Observable3) builder.initialized, (PairMapper) builder.geoDataMethod, (MetricsDirectoryFactory) builder.contextSource, (Map) builder.headers, (Long) builder.timeoutMillis);
        // The subscription to the aggregator's download provider is stored in the holder's own
        // composite reference, so it belongs to the aggregator and not to disposeOnClose.
        AtomicDisposable atomicDisposable = new AtomicDisposable(0);
        ((BaseObservable) eventAggregator.downloadProvider.get()).subscribe(atomicDisposable);
        DisposableHelper.set(eventAggregator.compositeDisposable.reference, atomicDisposable);
        if (registry != null) {
            try {
                // Lets the catch clause below name ClassNotFoundException.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // This opens the extension-business sink on the aggregator. Extensions that push
                // binary events through the source built next end up in that channel.
                ValueConsumer extensionBusinessSink = eventAggregator.newLoader(ExtensionBusinessMetric.class);
                EventSinkConsumer sinkConsumer = new EventSinkConsumer(extensionBusinessSink);
                // The extension key is the class reference's text with " (Kotlin reflection is not
                // available)" removed and every "$" turned into ".". For example, a nested name
                // "Outer$Inner" becomes "Outer.Inner". Every registry.extend call in this class
                // builds its key this way.
                closeable = registry.extend(new ExtensionBusinessMetricBinaryEventSource(sinkConsumer), StringUtil.replace(StringUtil.replace(TypeTokens.classRef(ExtensionBusinessMetricBinaryEventSource.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                // If the source class can't be linked, the registration becomes a no-op closeable
                // instead of failing session creation.
                closeable = NoOpCloseable5.INSTANCE;
            }
            // This closeable stays open until disposeOnClose is disposed with the session. A null
            // return from extend registers nothing.
            if (closeable != null) {
                Preconditions.addTo(Assertions.asDisposable(closeable), disposeOnClose);
            }
        }
        if (registry != null) {
            try {
                // Lets the catch clause below name ClassNotFoundException.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                eventAggregator.newLoader(ExtensionOperationalMetric.class);
                // The factory is offered under the Factory type name. Its closeable is tracked in
                // disposeOnClose like the extension-business source above.
                ExtensionMetricBinaryEventSourceFactory sourceFactory = new ExtensionMetricBinaryEventSourceFactory();
                new LinkedHashSet();
                closeable = registry.extend((ExtensionOperationalMetricBinaryEventSource.Factory) sourceFactory, StringUtil.replace(StringUtil.replace(TypeTokens.classRef(ExtensionOperationalMetricBinaryEventSource.Factory.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                closeable = NoOpCloseable.INSTANCE;
            }
            if (closeable != null) {
                Preconditions.addTo(Assertions.asDisposable(closeable), disposeOnClose);
            }
        }
        // Both extension registrations have run, or have fallen back, by this point, so the holder
        // is ready for the reporter factories.
        return eventAggregator;
    }

    /**
     * Returns the sink for business metrics. Without a registry it returns the raw sink. With a
     * registry it returns a BinaryEventForwarder over that sink, built with a new
     * BusinessMetricBinaryEventSource and the same MAP_TO_CONSTANT codec the business channel was
     * registered with, and it registers the source as an extension.
     */
    public static final ValueConsumer createBusinessMetricReporter(ResourceHolder eventAggregator, CompositeDisposable disposeOnClose, Extension.Registry registry) {
        Preconditions.checkNotNullParameter(eventAggregator, "eventAggregator");
        Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        ValueConsumer eventSink = eventAggregator.newLoader(BusinessMetric.class);
        // The raw sink is the fallback. If the source class can't be linked, the method still
        // returns this sink. If only extend fails, the forwarder has already been assigned and is
        // returned.
        ValueConsumer reporter = eventSink;
        if (registry == null) {
            return reporter;
        }
        Closeable closeable;
        try {
            // Lets the catch clause below name ClassNotFoundException.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            BusinessMetricBinaryEventSource businessMetricBinaryEventSource = new BusinessMetricBinaryEventSource();
            reporter = new BinaryEventForwarder((BinaryEventSource) businessMetricBinaryEventSource, SharedFunctions.MAP_TO_CONSTANT, eventSink);
            closeable = registry.extend(businessMetricBinaryEventSource, StringUtil.replace(StringUtil.replace(TypeTokens.classRef(BusinessMetricBinaryEventSource.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
        } catch (LinkageError | ClassNotFoundException e) {
            closeable = NoOpCloseable7.INSTANCE;
        }
        // The source's registration lives until session close, like the aggregator's extension
        // sources.
        if (closeable != null) {
            Preconditions.addTo(Assertions.asDisposable(closeable), disposeOnClose);
        }
        return reporter;
    }

    /**
     * This mirrors createBusinessMetricReporter for operational metrics. It pairs
     * OperationalMetricBinaryEventSource with MultiModeCodec.metricWriter, the codec used when the
     * operational channel was registered.
     */
    public static final ValueConsumer createOperationalMetricReporter(ResourceHolder eventAggregator, CompositeDisposable disposeOnClose, Extension.Registry registry) {
        Preconditions.checkNotNullParameter(eventAggregator, "eventAggregator");
        Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        ValueConsumer eventSink = eventAggregator.newLoader(OperationalMetric.class);
        ValueConsumer reporter = eventSink;
        if (registry == null) {
            return reporter;
        }
        Closeable closeable;
        try {
            // Lets the catch clause below name ClassNotFoundException.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            OperationalMetricBinaryEventSource operationalMetricBinaryEventSource = new OperationalMetricBinaryEventSource();
            // The codec here must match the operational channel's codec in createEventAggregator.
            // Otherwise binary events and stored events would be encoded differently.
            reporter = new BinaryEventForwarder((BinaryEventSource) operationalMetricBinaryEventSource, MultiModeCodec.metricWriter, eventSink);
            closeable = registry.extend(operationalMetricBinaryEventSource, StringUtil.replace(StringUtil.replace(TypeTokens.classRef(OperationalMetricBinaryEventSource.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
        } catch (LinkageError | ClassNotFoundException e) {
            closeable = NoOpCloseable.INSTANCE;
        }
        if (closeable != null) {
            Preconditions.addTo(Assertions.asDisposable(closeable), disposeOnClose);
        }
        return reporter;
    }

    /**
     * Returns a new random UUID string as the session id. The registry only receives a
     * SessionMetadataImpl whose registration is closed at once, so the id never depends on the
     * registry.
     */
    public static final String createSessionId(ApplicationInfo2 applicationInfo, Extension.Registry registry) {
        try {
            Preconditions.checkNotNullParameter(applicationInfo, "applicationInfo");
            String string = UuidGenerator.randomUuid().toString();
            Preconditions.checkNotNullExpressionValue(string, "UUIDGenerator.nonCryptoRandomUUID().toString()");
            // The application's apiToken is required only when a registry is present, and it is
            // checked inside the guarded block.
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // A failure here is not a LinkageError or ClassNotFoundException, so the inner
                    // catch passes it by and the outer catch rethrows it to the caller.
                    Preconditions.checkNotNullParameter(applicationInfo.apiToken, "apiToken");
                    closeable = registry.extend((SessionMetadata) new SessionMetadataImpl(), StringUtil.replace(StringUtil.replace(TypeTokens.classRef(SessionMetadata.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = NoOpCloseable.INSTANCE;
                }
                if (closeable != null) {
                    // The registration is closed immediately, unlike the metric sources, so the
                    // metadata is offered once and not held for the session's lifetime.
                    closeable.close();
                }
            }
            return string;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Offers a ProfilerConfiguration first and closes that registration right away, then registers
     * NoOpProfiler and keeps its closeable until session close. schedulersProvider is only
     * null-checked.
     */
    public static final void registerProfiler(ConfigFactory schedulersProvider, CompositeDisposable disposeOnClose, Extension.Registry registry) {
        try {
            Preconditions.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ProfilerConfiguration profilerConfiguration = new ProfilerConfiguration();
                    Closeable configurationCloseable;
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // This nested guard lets a missing Profiler.Configuration class fall back
                        // to a no-op closeable without skipping the Profiler registration that
                        // follows.
                        configurationCloseable = registry.extend((Profiler.Configuration) profilerConfiguration, StringUtil.replace(StringUtil.replace(TypeTokens.classRef(Profiler.Configuration.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                    } catch (LinkageError | ClassNotFoundException e) {
                        configurationCloseable = NoOpCloseable.INSTANCE;
                    }
                    configurationCloseable.close();
                    // A LinkageError or ClassNotFoundException here falls to the outer catch, so
                    // only the profiler registration, not the configuration step, is replaced by
                    // NoOpCloseable.
                    closeable = registry.extend((Profiler) NoOpProfiler.INSTANCE, StringUtil.replace(StringUtil.replace(TypeTokens.classRef(Profiler.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = NoOpCloseable.INSTANCE;
                }
                if (closeable != null) {
                    Preconditions.addTo(Assertions.asDisposable(closeable), disposeOnClose);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates the session's executor holder and sets both its executors to drop rejected tasks.
     * When a registry is present, it offers DefaultSessionExecutors and closes that registration
     * at once. The returned holder supplies the transport and scheduled executors to
     * createRemoteTransport.
     */
    public static final UriHolder createDisposableExecutors(Extension.Registry registry) {
        try {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            UriHolder executors = new UriHolder();
            // One DiscardPolicy instance serves both executors. A task rejected because the pool
            // is shut down or saturated is dropped silently instead of raising
            // RejectedExecutionException.
            ThreadPoolExecutor.DiscardPolicy discardingRejectHandler = new ThreadPoolExecutor.DiscardPolicy();
            ((ThreadPoolExecutor) executors.threadPoolExecutor.getValue()).setRejectedExecutionHandler(discardingRejectHandler);
            ((ScheduledThreadPoolExecutor) executors.scheduledExecutor.getValue()).setRejectedExecutionHandler(discardingRejectHandler);
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    closeable = registry.extend((SessionExecutors) new DefaultSessionExecutors(), StringUtil.replace(StringUtil.replace(TypeTokens.classRef(SessionExecutors.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = NoOpCloseable10.INSTANCE;
                }
                if (closeable != null) {
                    closeable.close();
                }
            }
            return executors;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the channel for remote calls. With no managedChannel, it builds a gRPC channel on
     * the session executors and ties its cleanup to disposeOnClose. A given managedChannel is used
     * as is. Either way, the result is wrapped in a chain of interceptors for metrics,
     * diagnostics, ranking data, errors, caching and request headers.
     */
    public static final EventBus createRemoteTransport(Context context, ValueProvider3 networkTransportProvider, EventBus managedChannel, ApplicationInfo2 applicationInfo, UserAgent userAgent, String acceptLanguageHeaderValue, Consumer errorHandler, CompositeDisposable disposeOnClose, Set invalidatedRequestKeys, ValueConsumer operationalMetricEventReporter, ValueConsumer diagnosticsRecordEventReporter, SSLSocketFactory sslSocketFactory, ValueProvider2 valueProvider, HttpCallFactory rankingDataAppendingInterceptor, Extension.Registry registry, UriHolder disposableExecutors, ConfigFactory schedulersProvider) {
        try {
            Preconditions.checkNotNullParameter(context, "context");
            Preconditions.checkNotNullParameter(networkTransportProvider, "networkTransportProvider");
            Preconditions.checkNotNullParameter(applicationInfo, "applicationInfo");
            Preconditions.checkNotNullParameter(userAgent, "userAgent");
            Preconditions.checkNotNullParameter(acceptLanguageHeaderValue, "acceptLanguageHeaderValue");
            Preconditions.checkNotNullParameter(errorHandler, "errorHandler");
            Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            Preconditions.checkNotNullParameter(invalidatedRequestKeys, "invalidatedRequestKeys");
            Preconditions.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
            Preconditions.checkNotNullParameter(diagnosticsRecordEventReporter, "diagnosticsRecordEventReporter");
            Preconditions.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            Preconditions.checkNotNullParameter(rankingDataAppendingInterceptor, "rankingDataAppendingInterceptor");
            Preconditions.checkNotNullParameter(disposableExecutors, "disposableExecutors");
            Preconditions.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            // This scheduler is used only by the cleanup task for a channel built here, but it is
            // created on both paths.
            LensStateHolder channelScheduler = new LensStateHolder(new EventRequest("remoteCameraKitServiceManagedChannel"), schedulersProvider.uri);
            EventBus remote;
            if (managedChannel == null) {
                // Reading the lazy values here creates the executors if needed. These are the same
                // instances that createDisposableExecutors set to discard rejected tasks.
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) disposableExecutors.threadPoolExecutor.getValue();
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) disposableExecutors.scheduledExecutor.getValue();
                RemoteServiceLogger logger = RemoteServiceDefaults.logger;
                Preconditions.checkNotNullParameter(threadPoolExecutor, "transportExecutor");
                Preconditions.checkNotNullParameter(scheduledThreadPoolExecutor, "computationExecutor");
                // The target comes from the application's configured apiHost. A null host falls
                // back to a built-in default on port 443.
                String target = userAgent.applicationInfo.apiHost;
                if (target == null) {
                    target = "camera-kit-api.example:443";
                }
                GlobalChannelRegistry channelRegistry;
                // The process-wide channel registry is created once under the class lock, and
                // later calls reuse the same instance. Candidates are ChannelProvider, then the
                // Netty and UDS Netty providers looked up by name. A provider missing from the
                // classpath is logged at FINE and skipped.
                synchronized (GlobalChannelRegistry.class) {
                    if (GlobalChannelRegistry.instance == null) {
                        ArrayList list = new ArrayList();
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            list.add(ChannelProvider.class);
                        } catch (ClassNotFoundException e) {
                            GlobalChannelRegistry.logger.log(Level.FINE, "Unable to find OkHttpChannelProvider", e);
                        }
                        try {
                            list.add(Class.forName("io.grpc.netty.NettyChannelProvider"));
                        } catch (ClassNotFoundException e) {
                            GlobalChannelRegistry.logger.log(Level.FINE, "Unable to find NettyChannelProvider", e);
                        }
                        try {
                            list.add(Class.forName("io.grpc.netty.UdsNettyChannelProvider"));
                        } catch (ClassNotFoundException e) {
                            GlobalChannelRegistry.logger.log(Level.FINE, "Unable to find UdsNettyChannelProvider", e);
                        }
                        // Each provider returned by loadProviders is registered, and
                        // refreshProviders runs once after all of them are added.
                        List providers = RpcSupport.loadProviders(ChannelProvider.class, DesugarCollections.unmodifiableList(list), ChannelProvider.class.getClassLoader(), new SegmentPool(3));
                        GlobalChannelRegistry.instance = new GlobalChannelRegistry();
                        for (ChannelProvider provider : (List<ChannelProvider>) providers) {
                            GlobalChannelRegistry.logger.fine("Service loader found " + provider);
                            GlobalChannelRegistry.instance.register(provider);
                        }
                        GlobalChannelRegistry.instance.refreshProviders();
                    }
                    channelRegistry = GlobalChannelRegistry.instance;
                }
                // If no usable provider is registered, no channel can be built, so setup fails
                // here with an internal error.
                if (channelRegistry.provider() == null) {
                    throw new InternalErrors.ErrorCode("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact", 6, (byte) 0);
                }
                TargetHolder targetBuilder = new TargetHolder(target);
                LogTree[] trees = LogForest.trees;
                Objects.toString(userAgent.applicationInfo);
                LogTree.tag("RemoteServices");
                String string = userAgent.toString();
                LogTree.tag("RemoteServices");
                String authority = userAgent.applicationInfo.authorityOverride;
                if (authority != null) {
                    ChannelBuilder channelBuilder = targetBuilder.delegate;
                    // 64 is the character code of '@', so an authority override that carries
                    // userinfo, such as "user@host", is rejected before it is applied.
                    Assertions.checkArgument(authority, "Userinfo must not be present on authority: '%s'", IoUtils.parseUri(authority).getAuthority().indexOf(64) == -1);
                    channelBuilder.authorityOverride = authority;
                }
                // Wrapping the session's executors in fixed pools makes the channel run its
                // transport and timers on those shared executors.
                targetBuilder.transportExecutorPool = new FixedObjectPool(threadPoolExecutor, 7);
                targetBuilder.scheduledExecutorPool = new FixedObjectPool(scheduledThreadPoolExecutor, 7);
                targetBuilder.sslSocketFactory = sslSocketFactory;
                targetBuilder.negotiationType = 1;
                targetBuilder.delegate.userAgent = string;
                // The value 1 set earlier is overwritten here: plaintext configuration selects 2,
                // and anything else keeps 1.
                targetBuilder.negotiationType = userAgent.applicationInfo.plaintext ? 2 : 1;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // For example, 120 seconds converts to 0 days, which is below 30, so the idle
                // timeout becomes the larger of 120000 ms and
                // ChannelBuilder.IDLE_MODE_MIN_TIMEOUT_MILLIS. A value of 30 days or more would
                // set it to -1 instead.
                long days = timeUnit.toDays(120L);
                ChannelBuilder channelBuilder2 = targetBuilder.delegate;
                if (days >= 30) {
                    channelBuilder2.idleTimeoutMillis = -1L;
                } else {
                    channelBuilder2.idleTimeoutMillis = Math.max(timeUnit.toMillis(120L), ChannelBuilder.IDLE_MODE_MIN_TIMEOUT_MILLIS);
                }
                targetBuilder.delegate.executorPool = new FixedObjectPool(SystemTicker.INSTANCE, 7);
                targetBuilder.delegate.retryEnabled = true;
                remote = targetBuilder.delegate.build();
                // The cleanup task for the self-built channel goes into disposeOnClose, so closing
                // the session tears the channel down. A caller-supplied managedChannel gets no
                // such cleanup here.
                CleanupRunnable cleanupRunnable = new CleanupRunnable(12, channelScheduler, remote);
                DisposableHolder disposableHolder = new DisposableHolder(cleanupRunnable, 1);
                disposeOnClose.add(disposableHolder);
            } else {
                remote = managedChannel;
            }
            // Operational metrics from RPC calls flow into the operational reporter through this
            // method reference.
            MethodInterceptor metricsInterceptor = new MethodInterceptor((OutputSink) operationalMetricEventReporter::accept);
            // When diagnostics are disabled, this entry is null, and addNonNull drops it from the
            // chain below.
            DiagnosticsInterceptor diagnosticsInterceptor = applicationInfo.diagnosticsEnabled ? new DiagnosticsInterceptor(diagnosticsRecordEventReporter) : null;
            ErrorInterceptor errorInterceptor = new ErrorInterceptor(errorHandler, userAgent);
            RemoteServiceLogger logger = RemoteServiceDefaults.logger;
            MethodInterceptor errorMethodInterceptor = new MethodInterceptor(errorInterceptor, 3);
            Preconditions.checkNotNullParameter(TimeUnit.SECONDS, "timeUnit");
            InternalProvider internalProvider = new InternalProvider(0, 4);
            MethodInterceptor providerInterceptor = new MethodInterceptor(internalProvider, 0);
            TimeUnit timeUnit2 = TimeUnit.HOURS;
            Set set = Collections.singleton(CatalogRpc.listLensesMethod());
            Preconditions.checkNotNullExpressionValue(set, "singleton(element)");
            // CacheStorage gets two sets: the one holding listLenses alone and this set of five
            // cacheable lookup methods.
            Set cachedMethods = SetUtils.setOf(new CacheSink[]{CatalogRpc.listLensesMethod(), LensRpc.getLensMethod(), LensRpc.getGroupMethod(), RpcSupport.getAssetMethod(), MetadataRpc.getMetadataMethod()});
            NetworkStateProvider networkStateProvider = new NetworkStateProvider(context);
            Clock2 wallClock = Clock2.INSTANCE;
            ElapsedClock elapsedClock = ElapsedClock.INSTANCE;
            Set cacheKeys = SetUtils.setOf(new CacheKey[]{RemoteServiceDefaults.cacheKey, RemoteServiceDefaults.secondaryCacheKey});
            Preconditions.checkNotNullParameter(timeUnit2, "defaultResponseTtlTimeUnit");
            // The cache reads wall time and elapsed time through bound now(TimeUnit) references.
            // It shares invalidatedRequestKeys with the caller, so keys the caller adds to that
            // set are seen by this cache.
            CacheStorage cacheStorage = new CacheStorage(new BoundMethodReference(1, wallClock, Clock2.class, "now", "now(Ljava/util/concurrent/TimeUnit;)J", 0, 3), new BoundMethodReference(1, elapsedClock, Clock2.class, "now", "now(Ljava/util/concurrent/TimeUnit;)J", 0, 0), set, cachedMethods, invalidatedRequestKeys, cacheKeys, new TransportSupplier(0, networkTransportProvider), networkStateProvider);
            ApplicationInfo2 agentApplicationInfo = userAgent.applicationInfo;
            ProviderReference providerReference = new ProviderReference(0, 0, ValueProvider2.class, valueProvider, "get", "get()Ljava/lang/Object;");
            Preconditions.checkNotNullParameter(agentApplicationInfo, "applicationInfo");
            ProviderKind providerKind = ProviderKind.TIME_ZONE_ID_PROVIDER;
            Lazy lazy = new Lazy(providerKind);
            // The headers are built from the user agent's applicationInfo, not the applicationInfo
            // parameter. The time-zone provider is wrapped in a Lazy.
            RequestHeaders requestHeaders = new RequestHeaders(agentApplicationInfo, acceptLanguageHeaderValue, providerReference, lazy);
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The remote metadata is offered once and its registration is closed
                    // immediately after.
                    closeable = registry.extend((RemoteServiceMetadata) new RemoteMetadata(userAgent, acceptLanguageHeaderValue), StringUtil.replace(StringUtil.replace(TypeTokens.classRef(RemoteServiceMetadata.class).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = NoOpCloseable.INSTANCE;
                }
                if (closeable != null) {
                    closeable.close();
                }
            }
            Set interceptedMethods = SetUtils.setOf(new CacheSink[]{CatalogRpc.listLensesMethod(), LensRpc.getLensMethod(), LensRpc.getGroupMethod(), RpcSupport.reportMethod(), RpcSupport.prefetchMethod()});
            // Each non-null entry wraps the channel built from the entries before it. The metrics
            // interceptor ends up innermost and the final MethodInterceptor outermost, so
            // reordering this array changes the nesting of the interceptors.
            ClientInterceptor[] interceptors = {metricsInterceptor, diagnosticsInterceptor, rankingDataAppendingInterceptor, errorMethodInterceptor, providerInterceptor, cacheStorage, requestHeaders, new MethodInterceptor(interceptedMethods, 1)};
            ArrayList<ClientInterceptor> list = new ArrayList<>();
            // Null entries are skipped here, which is how the optional diagnostics interceptor is
            // left out.
            Assertions.addNonNull(interceptors, list);
            for (ClientInterceptor interceptor : list) {
                remote = new InterceptingChannel(remote, interceptor);
            }
            return remote;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks for an AuthTokenProvider through the registry. The session gets an AuthTokenFilter
     * when one is found, or BearerAuthInterceptor over applicationInfo.apiToken otherwise.
     */
    public static final TokenAwareSession createTokenAwareSession(ValueProvider2 componentBuilder, SingleSupplier noNetworkTransformerProvider, ConfigFactory schedulersProvider, Extension.Registry registry, ApplicationInfo2 applicationInfo, CompositeDisposable disposeOnClose) {
        try {
            Preconditions.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
            Preconditions.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Preconditions.checkNotNullParameter(applicationInfo, "applicationInfo");
            Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            AuthTokenProvider authTokenProvider = null;
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The holder starts empty and is offered under a key built from Consumer with
                    // AuthTokenProvider as its single type argument. A provider is used only if
                    // the registry fills the holder's extension.
                    ExtensionHolder extensionHolder = new ExtensionHolder();
                    extensionHolder.extension = null;
                    int variance = ClassRefHolder.DEFAULT_VARIANCE;
                    ClassRef providerRef = TypeTokens.classRef(AuthTokenProvider.class);
                    ClassRefHolder providerArgument = new ClassRefHolder(1, providerRef);
                    closeable = registry.extend(extensionHolder, StringUtil.replace(StringUtil.replace(new ClassRef(TypeTokens.classifier(Consumer.class), Collections.singletonList(providerArgument)).toString(), " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = NoOpCloseable3.INSTANCE;
                }
                if (closeable != null) {
                    // The registration is closed first and then read. If the closeable is not an
                    // Extension.Point, or its value is not an ExtensionHolder holding an
                    // AuthTokenProvider, authTokenProvider stays null.
                    closeable.close();
                    Extension.Point point = closeable instanceof Extension.Point ? (Extension.Point) closeable : null;
                    if (point != null) {
                        Object value = point.getValue();
                        ExtensionHolder holder = value instanceof ExtensionHolder ? (ExtensionHolder) value : null;
                        Object extension = holder != null ? holder.extension : null;
                        if (extension instanceof AuthTokenProvider) {
                            authTokenProvider = (AuthTokenProvider) extension;
                        }
                    }
                }
            }
            // Both choices take applicationInfo.apiToken. Only the AuthTokenFilter path also gets
            // disposeOnClose, so its resources end with the session.
            CallCredentials authFilter = authTokenProvider != null ? new AuthTokenFilter(authTokenProvider, applicationInfo.apiToken, disposeOnClose) : new BearerAuthInterceptor(applicationInfo.apiToken);
            LensStateHolder scheduler = new LensStateHolder(new EventRequest("DefaultSession.Module#extensionBusinessMetricEventPublisher"), schedulersProvider.uri);
            return new TokenAwareSession(MetricEventPublisher.SERVER_EVENT, new ProviderReference(0, 0, ValueProvider2.class, componentBuilder, "get", "get()Ljava/lang/Object;"), scheduler, noNetworkTransformerProvider, authFilter, 32);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // treats the path as ending there.
        throw (T) thrown;
    }
}
