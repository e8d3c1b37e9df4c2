/*
 * One provider class serves three object graphs, chosen by which constructor ran. Variant 0 builds
 * a swipe-gesture source over lens and camera streams, variant 1 the combined stream of icon,
 * content and asset bundle requests, and variant 2 the set of diagnostics sources. The eight
 * provider fields are shared by all variants but hold different types in each, so get() casts them
 * per branch. Every get() call resolves its providers again and builds new objects.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DependencyProvider implements ValueProvider2 {

    /**
     * Selects the branch of get(): 0, 1 or 2, fixed by the constructor used.
     */
    public final int variant;
    public final ValueProvider2 lensCoreProvider;
    public final ValueProvider2 lensRepositoryProvider;
    public final ValueProvider2 userAgentProvider;
    public final ValueProvider2 sessionIdProvider;
    public final ValueProvider2 applicationInfoProvider;
    public final ValueProvider2 networkTransportProvider;
    public final ValueProvider2 schedulersProvider;
    public final OptionsHolder context;

    /**
     * Variant 1: context holds the adjustments repository and lensRepositoryProvider supplies the
     * bundle map. userAgentProvider and sessionIdProvider hold two Long values,
     * networkTransportProvider the CombineMode and schedulersProvider a Boolean.
     * applicationInfoProvider supplies the ConfigFactory.
     */
    public DependencyProvider(OptionsHolder context, OptionsHolder lensCoreProvider, BundleProviders lensRepositoryProvider, OptionsHolder userAgentProvider, OptionsHolder sessionIdProvider, ComponentProvider3 applicationInfoProvider, OptionsHolder networkTransportProvider, OptionsHolder schedulersProvider) {
        variant = 1;
        this.context = context;
        this.lensCoreProvider = lensCoreProvider;
        this.lensRepositoryProvider = lensRepositoryProvider;
        this.userAgentProvider = userAgentProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Variant 2: lensCoreProvider supplies the UserAgent, applicationInfoProvider holds the
     * ApplicationInfo2 and lensRepositoryProvider the session id. userAgentProvider supplies the
     * vendor id stream, sessionIdProvider the reporter, networkTransportProvider the transport
     * provider, schedulersProvider the ConfigFactory, and context holds the Context.
     */
    public DependencyProvider(OptionsHolder context, ValueProvider2 lensCoreProvider, OptionsHolder applicationInfoProvider, ValueProvider2 lensRepositoryProvider, ValueProvider2 userAgentProvider, ValueProvider2 sessionIdProvider, ValueProvider2 networkTransportProvider, ValueProvider2 schedulersProvider) {
        variant = 2;
        this.context = context;
        this.lensCoreProvider = lensCoreProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.lensRepositoryProvider = lensRepositoryProvider;
        this.userAgentProvider = userAgentProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Variant 0: lensCoreProvider supplies the lens core stream, lensRepositoryProvider the
     * repository, userAgentProvider the camera lifecycle stream and sessionIdProvider the loading
     * latency stream. applicationInfoProvider supplies the event reporter,
     * networkTransportProvider the ConfigFactory and schedulersProvider the Context, while context
     * holds the app-in-background stream.
     */
    public DependencyProvider(ValueProvider2 lensCoreProvider, ValueProvider2 lensRepositoryProvider, ValueProvider2 userAgentProvider, ValueProvider2 sessionIdProvider, ComponentSupplier applicationInfoProvider, ComponentSupplier networkTransportProvider, OptionsHolder context, ComponentSupplier schedulersProvider) {
        variant = 0;
        this.lensCoreProvider = lensCoreProvider;
        this.lensRepositoryProvider = lensRepositoryProvider;
        this.userAgentProvider = userAgentProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.context = context;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                Observable3 lensCore = (Observable3) lensCoreProvider.get();
                LensAdjustmentsRepository mainLensRepository = (LensAdjustmentsRepository) lensRepositoryProvider.get();
                Observable3 cameraLifecycle = (Observable3) userAgentProvider.get();
                Observable3 lensLoadingLatency = (Observable3) sessionIdProvider.get();
                ValueConsumer eventReporter = (ValueConsumer) ((ComponentSupplier) applicationInfoProvider).get();
                ConfigFactory configFactory = (ConfigFactory) ((ComponentSupplier) networkTransportProvider).get();
                Observable3 appInBackground = (Observable3) context.value;
                Context appContext = (Context) ((ComponentSupplier) schedulersProvider).get();
                LensStateHolder diagnosticsSink = new LensStateHolder(new EventRequest(""), configFactory.scheduler);
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("lens_usage_metrics", 0);
                return new DeferredBuilder(new SwipeGestureSource(lensCore, mainLensRepository, cameraLifecycle, lensLoadingLatency, eventReporter, diagnosticsSink, appInBackground, sharedPreferences), 3);
            }
            case 1: {
                LensAdjustmentsRepository lensRepository = (LensAdjustmentsRepository) context.value;
                Map map = (Map) lensRepositoryProvider.get();
                // The first Long is a delay in milliseconds, applied only when positive; the
                // second is passed to every bundle stream.
                long longValue = ((Long) ((OptionsHolder) userAgentProvider).value).longValue();
                long longValue2 = ((Long) ((OptionsHolder) sessionIdProvider).value).longValue();
                ConfigFactory configFactory2 = (ConfigFactory) ((ComponentProvider3) applicationInfoProvider).get();
                CombineMode combineMode = (CombineMode) ((OptionsHolder) networkTransportProvider).value;
                boolean booleanValue = ((Boolean) ((OptionsHolder) schedulersProvider).value).booleanValue();
                LensStateHolder diagnosticsSink = new LensStateHolder(new EventRequest(""), configFactory2.scheduler);
                Observer adjustments = lensRepository.adjustmentsFor(AnyLensCriteria.INSTANCE);
                adjustments.getClass();
                // The three bundle streams share this one stream of adjustments, built by applying
                // retry, cache and publish in that order.
                PublishedStream publish = new FlowableStream(adjustments, 6).retry().cache().publish();
                Observable3 create = BundleRequestStreams.create(publish, map, longValue2, diagnosticsSink.scheduler, booleanValue, BundleKind.ICON);
                Observable3 create2 = BundleRequestStreams.create(publish, map, longValue2, diagnosticsSink.scheduler, booleanValue, BundleKind.CONTENT);
                Observable3 create3 = BundleRequestStreams.create(publish, map, longValue2, diagnosticsSink.scheduler, booleanValue, BundleKind.ASSET);
                // This stream falls back to DefaultItem.EMPTY when its source is empty; it is the
                // first of the four combined inputs, ahead of the icon, content and asset streams.
                Observable3 orDefault = EmptyObservable.INSTANCE.map(Operator.IDENTITY).defaultIfEmpty(DefaultItem.EMPTY);
                Observable3 combined;
                // The switch map turns the combine mode into case 1 (a list-based combineLatest)
                // or case 2 (array-based, merged by a HintsProcessor with the default buffer
                // size); any other mapped value throws ErrorCode 7.
                switch (CombineModeSwitchMap.$SwitchMap$com$snap$camerakit$internal$CombineMode[combineMode.ordinal()]) {
                    case 1:
                        combined = CoreUtils.combineLatest(kotlin.collections.CollectionsKt.listOf(new Observable3[]{orDefault, create, create2, create3}));
                        break;
                    case 2:
                        combined = Observable3.combineLatestArray(new EventCallback[]{orDefault, create, create2, create3}, new HintsProcessor(Operator.listWrapper, 13), Observer.DEFAULT_BUFFER_SIZE);
                        break;
                    default:
                        throw new ErrorCode(7);
                }
                // With a delay of 500, the requests are combined with a 500 ms timer on the
                // diagnostics scheduler and the lambda keeps only the requests; a delay of 0 or
                // less skips this step.
                if (longValue > 0L) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    combined = Observable3.combine((requests, tick) -> requests, combined, Observable3.timer(longValue, unit, diagnosticsSink.scheduler));
                }
                return combined.filter(Operator.isRequestsNonEmpty);
            }
            default: {
                UserAgent userAgent = (UserAgent) lensCoreProvider.get();
                ApplicationInfo2 applicationInfo = (ApplicationInfo2) ((OptionsHolder) applicationInfoProvider).value;
                String sessionId = (String) lensRepositoryProvider.get();
                Observable4 appVendorId = (Observable4) userAgentProvider.get();
                ValueConsumer reporter = (ValueConsumer) sessionIdProvider.get();
                ValueProvider3 transportProvider = (ValueProvider3) networkTransportProvider.get();
                ConfigFactory configFactory3 = (ConfigFactory) schedulersProvider.get();
                Context context2 = (Context) context.value;
                // Every provider is resolved before the diagnostics flag is read. When diagnostics
                // are off, an empty set is returned and no source is built.
                if (!applicationInfo.diagnosticsEnabled) {
                    return java.util.Collections.EMPTY_SET;
                }
                LensStateHolder diagnosticsSink2 = new LensStateHolder(new EventRequest(""), configFactory3.scheduler);
                String userAgentString = userAgent.toString();
                String apiToken = applicationInfo.apiToken;
                // Both strings go into the TaskRequest, so they are checked for null first.
                CoreUtils.checkNotNullParameter(userAgentString, "userAgent");
                CoreUtils.checkNotNullParameter(apiToken, "apiToken");
                TaskRequest taskRequest = new TaskRequest(appVendorId, reporter, sessionId, userAgentString, apiToken);
                EventDefaults defaults = EventDefaults.DEFAULT;
                // There are nine sources, each fed the same reporter; one SourceWatcher runs on
                // the sink's scheduler and the other on its auxiliary scheduler.
                List list = kotlin.collections.CollectionsKt.listOf(new ScreenStateSource[]{taskRequest, new SourceWatcher(diagnosticsSink2.scheduler, reporter, 0), new LazyStatSource(1, Runtime.getRuntime(), reporter), new MetricsSource(context2, reporter, 1), new AuthSource(context2, reporter, Runtime.getRuntime(), 2), new SourceWatcher(diagnosticsSink2.auxiliaryScheduler, reporter, 1), new ProviderTask(reporter, 0), new MetricsSource(context2, reporter, 0), new LazyStatSource(2, transportProvider, reporter)});
                ArrayList wrapped = new ArrayList(list.size());
                // Each source is wrapped in a DeferredBuilder with argument 3, as in variant 0,
                // and the wrappers are collected into a set.
                for (ScreenStateSource attachable : (List<ScreenStateSource>) list) {
                    wrapped.add(new DeferredBuilder(attachable, 3));
                }
                return CollectionUtils.toSet(wrapped);
            }
        }
    }
}
