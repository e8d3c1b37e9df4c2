/*
 * Implements ScreenStateSource in one class whose behaviour is chosen by the integer kind, with
 * the untyped fields first and second holding different objects for each kind. getStatus starts
 * the work for a kind and returns a handle that cancels it. Kinds 3 and 5 subscribe to the stream
 * built by getLensStream, and the default kind attaches the component held in second and also
 * starts that component's own getStatus. The general constructor takes any kind and any pair of
 * objects, while the two wiring constructors fix kind 5 or kind 3 and fill first and second with
 * providers built from their parameters.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.IntentFilter;

import app.dispatch2.LensEventAdapter;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class LazyStatSource implements ScreenStateSource {
    public final Object second;
    public final Object first;
    /**
     * Selects the branch in both getLensStream and getStatus. Any value outside 0 to 6 falls to
     * the default branch of each switch, and the casts of first and second throw
     * ClassCastException if the objects do not match the kind.
     */
    public final int kind;

    @Override
    public final Observable3 getLensStream() {
        switch (kind) {
            case 0:
                return BaseScheduler.deferredOf(this);
            case 1:
                return BaseScheduler.deferredOf(this);
            case 2:
                return BaseScheduler.deferredOf(this);
            case 3: {
                // For kind 3, both fields are providers set by the kind-3 constructor and read
                // through ValueProvider2.get. Both providers are read again on every call of
                // getLensStream.
                ScreenStateSource lightstepSpanCreator = (ScreenStateSource) ((ValueProvider2) first).get();
                DeferredStream observableSpans =
                        BaseScheduler.deferredOf(lightstepSpanCreator);

                ObjectBuilder spanClientProvider =
                        (ObjectBuilder) ((ValueProvider2) second).get();

                // The merged stream combines whatever the deferred span source yields with a
                // single ClientReference that wraps the provided builder.
                return Observable3.merge(observableSpans, Observable3.just(new ClientReference(spanClientProvider)));
            }
            case 4:
                return BaseScheduler.deferredOf(this);
            case 5: {
                // Binds this source into a LensComponentProvider with mode 10, wraps that in the
                // adapter, and exposes the adapter as a DeferredStream in mode 2.
                LensEventAdapter lensEventAdapter = new LensEventAdapter(
                        new LensComponentProvider(this, 10)
                );
                return new DeferredStream(lensEventAdapter, 2);
            }
            case 6:
                return BaseScheduler.deferredOf(this);
            default:
                return BaseScheduler.deferredOf(this);
        }
    }

    @Override
    public final Cancellable3 getStatus() {
        // This starting value is kept only when kind 2's mapped transport case is 3. Cases 1, 2
        // and 4 overwrite it with their own number.
        int networkInfoNetworkOrdinal = 3;
        final EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        switch (this.kind) {
            case 0: {
                int timeUnitMinutes = 2;
                // For kind 0, second must be a ConfigurationRepository. The configured expiry
                // value passes only when MultiFunction.IS_NON_NEGATIVE_LONG accepts it.
                Observable3 configPersistExtFiltered = ((ConfigurationRepository) this.second).observeConfig(AnimatorTarget.INSTANCE)
                        .resolveLong(FeatureFlagKey.LENSES_PERSISTENT_STORE_EXPIRATION_TIME_IN_MINUTES)
                        .filter(MultiFunction.IS_NON_NEGATIVE_LONG);
                TimeUnit minuteToSeconds = TimeUnit.MINUTES;
                // Each value that passes the filter is mapped through MinuteConverter before the
                // lens repository factory is applied.
                ObservableDispatchOperator configPersistSecondsObList = configPersistExtFiltered.mapValues(new MinuteConverter());
                OperatorSubscriber secondObList = new OperatorSubscriber(configPersistSecondsObList, 6);
                MappingFunction lensesRepoCreator = new MappingFunction(this, 1);
                SwitchingAdapter lensRepoFactory = new SwitchingAdapter(lensesRepoCreator, 10);
                CouponsLazyInitializer uncleanupedInitializer = new CouponsLazyInitializer(timeUnitMinutes, secondObList, lensRepoFactory);

                CodecHelper poolOfPtah = SharedUtils.poolOfSeven;
                // The chain built above is wrapped a second time together with
                // SharedUtils.poolOfSeven.
                CouponsLazyInitializer initializer = new CouponsLazyInitializer(3, uncleanupedInitializer, poolOfPtah);
                AtomicDisposable disposable = new AtomicDisposable(0);
                // Subscribing the AtomicDisposable starts the whole chain. Returning that same
                // object lets the caller cancel it.
                initializer.subscribe(disposable);
                return disposable;
            }
            case 1: {
                // For kind 1, first must be a Runtime and second an ValueConsumer.
                int cpuCount = ((Runtime) this.first).availableProcessors();
                ValueConsumer eventStream0 = (ValueConsumer) this.second;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                NullChecks.requireParameter(timeUnit, "timeUnit");
                // Converting milliseconds to milliseconds leaves the value unchanged, so the
                // record carries the current wall-clock time in milliseconds.
                long nowTimeStamp = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);

                CpuInfo columnValues = new CpuInfo("runtime", cpuCount, nowTimeStamp);
                // The record goes to the consumer at once, so the call returns with no work left
                // to cancel.
                eventStream0.accept(columnValues);
                return emptyDisposable;
            }
            case 2: {
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;

                long tTimeMills = Clocks.Text.now(timeUnit2, "timeUnit", timeUnit2);
                // first must supply a NetworkTransport through getValue2. A null value would fail
                // with NullPointerException at ordinal().
                NetworkTransport ntType = (NetworkTransport) ((ValueProvider3) this.first).getValue2();
                // Mapped cases 1, 2, 3 and 4 each leave networkInfoNetworkOrdinal equal to the
                // case number, with case 3 relying on the starting value. For example, a mapped
                // value of 2 records 2, and any other mapped value throws ErrorCode 7 before a
                // record is sent.
                switch (SwitchMapHolder.networkTransportOrdinalMap[ntType.ordinal()]) {
                    case 1:
                        networkInfoNetworkOrdinal = 1;
                        break;
                    case 2:
                        networkInfoNetworkOrdinal = 2;
                        break;
                    case 3:
                        break;
                    case 4:
                        networkInfoNetworkOrdinal = 4;
                        break;
                    default:
                        throw new InternalErrors.ErrorCode(7);
                }

                NetworkInfoRecord networkColumnValues = new NetworkInfoRecord(networkInfoNetworkOrdinal, tTimeMills);
                ValueConsumer eventStream = (ValueConsumer) this.second;
                eventStream.accept(networkColumnValues);
                return emptyDisposable;
            }
            case 3: {
                // Subscribes to the stream from getLensStream with shared callbacks from
                // SharedUtils. The resulting subscription is the cancel handle.
                Observable3 lensEvents = getLensStream();
                Consumers subscription = SharedUtils.poolOfEight;
                Consumers errorHandler = SharedUtils.poolOfTen;
                EmptyHolder completion = SharedUtils.noOpInstance;
                return lensEvents.subscribeCallbacks(subscription, errorHandler, completion);
            }
            case 4: {
                // The receiver and the unregister task share this SerialDisposable, so both work
                // on the same state.
                final SerialDisposable disposable = new SerialDisposable(0);
                com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver broadcastReceiver = new com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver(2, disposable, (EventStream) this.second);
                Context context = (Context) this.first;
                // Registers the receiver for the diagnostics dump action on the Context held in
                // first, passing flag 2 to ReceiverCompat.a.
                ReceiverCompat.a(context, broadcastReceiver, new IntentFilter("com.belrorix.camerakit.diagnostics.DUMP"), 2);

                // Disposing the returned holder runs this task, which receives the same context,
                // receiver and disposable that were used for the registration.
                ReceiverUnregisterTask unregisterTask = new ReceiverUnregisterTask(context, broadcastReceiver, disposable);
                return new DisposableHolder(unregisterTask, 1);
            }
            case 5: {
                // This is the same subscription as kind 3, but over the kind-5 stream built by the
                // lens adapter.
                Observable3 lensStream = getLensStream();
                Consumers subscription = SharedUtils.poolOfEight;
                Consumers errorHandler = SharedUtils.poolOfTen;
                EmptyHolder completion = SharedUtils.noOpInstance;
                return lensStream.subscribeCallbacks(subscription, errorHandler, completion);
            }
            case 6: {
                // For kind 6, first must be an Observable3. Each item is mapped through a
                // LensListenerAdapter bound to this source before the subscription starts.
                Observable3 lensUpdates = ((Observable3) this.first).mapStream(new LensListenerAdapter(this, 29));
                Consumers subscription = SharedUtils.poolOfEight;
                Consumers errorHandler = SharedUtils.poolOfTen;
                EmptyHolder completion = SharedUtils.noOpInstance;
                return lensUpdates.subscribeCallbacks(subscription, errorHandler, completion);
            }
            default: {
                // first is a ComponentBinder and second the component. Disposing the composite
                // cancels both the binding and the component's own getStatus work, which
                // dispatches on that component's kind if it is a LazyStatSource.
                ComponentBinder binder = (ComponentBinder) this.first;
                ScreenStateSource component = (ScreenStateSource) this.second;
                Cancellable3[] disposables = {(Cancellable3) binder.attach(component), component.getStatus()};
                return new CompositeDisposable(disposables);
            }
        }
    }

    /**
     * The caller must pass first and second of the types that the chosen kind casts them to.
     * Nothing is checked here.
     */
    public LazyStatSource(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-5 source. first holds the media tag and second a scoped provider of the lens
     * component factory assembled below.
     */
    public LazyStatSource(DefaultLensesComponent componentSource, MediaTag mediaTag, LensAdjustmentsRepository lensAdjustmentsRepository,
                   ImageLoader imageLoader, Observable3 observeLensUpd, Long defaultVisibility, Long defaultExcludeFromHierarchy,
                   Boolean useUpdatedImages, CombineMode defaultColliderTag) {
        this.kind = 5;
        this.first = mediaTag;
        OptionsHolder adjustmentsProvider = OptionsHolder.of(lensAdjustmentsRepository);
        OptionsHolder imageLoaderProv = OptionsHolder.of(imageLoader);
        SingletonFactory contentCache = BaseScheduler.NO_OP_FACTORY;
        ScopedProvider iconCache = new ScopedProvider(contentCache);
        OptionsHolder lensUpdateProvider = OptionsHolder.of(observeLensUpd);
        // The lens update stream is wrapped in ProviderFactory2 mode 5 and scoped once. Both the
        // CONTENT provider and the ASSET provider are built on that single scoped provider.
        ProviderFactory2 selectFirstEmitted = new ProviderFactory2(lensUpdateProvider, 5);
        ScopedProvider filteredLensUpd = new ScopedProvider(selectFirstEmitted);
        CheckoutFragment skipWhenBundleNotDownload = new CheckoutFragment(filteredLensUpd, 20);
        ScopedProvider assetCache = new ScopedProvider(skipWhenBundleNotDownload);

        ValueProviderFactory whenBundleNotDownloaded = new ValueProviderFactory(filteredLensUpd, 4);
        ScopedProvider factoryPool = new ScopedProvider(whenBundleNotDownloaded);

        int i = BundleProviders.SIZE_MARKER;
        int factories = 3;
        // The map is sized for the three bundle kinds it receives, and LinkedHashMap keeps the
        // ICON, CONTENT, ASSET insertion order.
        int factoryKinds = BaseScheduler.capacityFor(factories);
        LinkedHashMap<BundleKind, ScopedProvider> factoriesList = new LinkedHashMap<>(factoryKinds);
        factoriesList.put(BundleKind.ICON, iconCache);
        factoriesList.put(BundleKind.CONTENT, assetCache);
        factoriesList.put(BundleKind.ASSET, factoryPool);
        BundleProviders bundleProvider = new BundleProviders(factoriesList);
        OptionsHolder visibleReplacer = OptionsHolder.of(defaultVisibility);
        OptionsHolder defaultExclFromHierarchy = OptionsHolder.of(defaultExcludeFromHierarchy);
        ComponentProvider3 mediaTagDispatch = new ComponentProvider3(componentSource, 4);
        OptionsHolder useUpdatedImagesProvider = OptionsHolder.of(useUpdatedImages);
        OptionsHolder colliderTag = OptionsHolder.of(defaultColliderTag);
        // Arguments are positional. colliderTag is passed before useUpdatedImagesProvider, which
        // is the reverse of this constructor's parameter order.
        DependencyProvider lensComponentProviderFactory = new DependencyProvider(
                adjustmentsProvider,
                imageLoaderProv,
                bundleProvider,
                visibleReplacer,
                defaultExclFromHierarchy,
                mediaTagDispatch,
                colliderTag,
                useUpdatedImagesProvider
        );
        this.second = new ScopedProvider(lensComponentProviderFactory);
    }

    /**
     * Builds a kind-3 source. first becomes a scoped DependencyFactory provider and second a
     * scoped LensesProvider provider, which getLensStream later reads as a ScreenStateSource and
     * an ObjectBuilder.
     */
    public LazyStatSource(ComponentHolder sentryConfig, ObservableDispatchOperator notificationHelper, ResultCollector retrofitClient, Boolean enableTracing, TracingEndpoint sentryDsn) {
        this.kind = 3;
        OptionsHolder retroCollector = OptionsHolder.of(retrofitClient);
        ProviderFactory2 retroCollector2 = new ProviderFactory2(retroCollector, 4);
        // This one scoped provider is passed to both DependencyFactory and LensesProvider.
        ScopedProvider retroClientProvider = new ScopedProvider(retroCollector2);

        // sentryConfig feeds two ProvidedValueFactory instances: mode 1 here, and mode 0 for
        // apiUser below.
        ProvidedValueFactory sentryCfg = new ProvidedValueFactory(sentryConfig, 1);
        OptionsHolder sentryConfig2 = new OptionsHolder(sentryCfg, 7);

        // sentryScope goes directly into DependencyFactory and also into ComponentFactory2.
        ScopedProvider sentryScope = new ScopedProvider(sentryConfig2);
        OptionsHolder sentryBaseNotificationHelper = OptionsHolder.of(notificationHelper);
        OptionsHolder sentryDsnFactory = OptionsHolder.of(sentryDsn);

        ComponentFactory2 synchronizedSentryConfig = new ComponentFactory2(sentryBaseNotificationHelper, sentryDsnFactory, sentryScope, 1);
        ScopedProvider sentryProvider = new ScopedProvider(synchronizedSentryConfig);


        DependencyFactory sentryFactory = new DependencyFactory(sentryScope, sentryProvider, retroClientProvider, 0);
        this.first = new ScopedProvider(sentryFactory);

        ProvidedValueFactory apiUser = new ProvidedValueFactory(sentryConfig, 0);
        int additionalVal = 3;


        OptionsHolder enableTracing2 = OptionsHolder.of(enableTracing);
        LensesProvider componentCreator =
                new LensesProvider(additionalVal, enableTracing2, retroClientProvider, apiUser);


        ScopedProvider onceComponentFactory = new ScopedProvider(componentCreator);
        this.second = onceComponentFactory;
    }
}
