// Stands for the camera SDK's lenses component graph: the default lenses component with the providers its parts are taken from.
// Filled here: what the lens subscriber, the lenses API (ComponentInitializer kind 1) and close read; the lens engine's
// native parts and the renderer's components are stand-ins (NativeEnginePart), the lens core is the lenses processor.
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentHolder extends DefaultLensesComponent {
    public final AtomicReference sessionReference;
    // The graph's inputs: the camera session it belongs to, and the values the session hands it.
    public final AbstractSession2 parentComponent;
    public final Observable3 lensesComponentViewStub;
    public final Observable3 appInBackground;
    public final Observable3 legalPromptAccepted;
    public final Observable4 watermarkEnabled;
    public final Boolean enabled;
    public final ValueConsumer profiler;
    public final Map additionalConfiguration;
    public ValueProvider2 disposableProvider;
    public ValueProvider2 persistenceProvider;
    public ValueProvider2 appEventsProvider;
    public ValueProvider2 networkInfoProvider;
    public ValueProvider2 configProvider;
    public ValueProvider2 configFactoryProvider;
    public ValueProvider2 repositoryProvider;
    public ValueProvider2 lensRepository;
    public ValueProvider2 lensAdjustmentsRepository;
    public ValueProvider2 adjustmentsProvider;
    public ValueProvider2 groupRepositoryProvider;
    public ValueProvider2 cacheProvider;
    public ValueProvider2 mediaReporterProvider;
    public ValueProvider2 observableProvider;
    public ValueProvider2 componentProvider;
    public ValueProvider2 featureFlagsProvider;
    public ValueProvider2 featureConfigProvider;
    public ValueProvider2 authTokenProvider;
    public ValueProvider2 cameraContextProvider;
    public ValueProvider2 lensCoreProvider;
    public ValueProvider2 cameraInfoProvider;
    public ValueProvider2 originProvider;
    public ValueProvider2 apiTokenProvider;
    public ValueProvider2 arSessionProvider;
    public ValueProvider2 cameraOrientationProvider;
    public ValueProvider2 displayRotationProvider;
    public ValueProvider2 commandQueueProvider;
    public ValueProvider2 mediaPipelineProvider;
    public ValueProvider2 animatedStickerCoreProvider;
    public ValueProvider2 testingUtilsProvider;
    public ValueProvider2 remoteCachingProvider;
    public ValueProvider2 groupsProvider;
    public ValueProvider2 lightnessProvider;
    public ValueProvider2 sessionComponentProvider;
    public ValueProvider2 renderComponentProvider;
    public ValueProvider2 inputComponentProvider;
    public ValueProvider2 outputComponentProvider;
    public ValueProvider2 trackingComponentProvider;
    public ValueProvider2 extraDeps;
    public ValueProvider2 extraDeps2;
    public ValueProvider2 firstStreamingComponentProvider;
    public ValueProvider2 secondStreamingComponentProvider;
    public ValueProvider2 thirdStreamingComponentProvider;
    public ValueProvider2 fourthStreamingComponentProvider;
    public ValueProvider2 fifthStreamingComponentProvider;
    public ValueProvider2 stream2Provider;
    public ValueProvider2 stream4Provider;
    public ValueProvider2 stream5Provider;
    public ValueProvider2 stream6Provider;
    public ValueProvider2 stream7Provider;
    public ValueProvider2 stream8Provider;
    public ValueProvider2 lensFilterProvider;
    public ValueProvider2 frameSourceProvider;
    public ValueProvider2 configurationRepositoryProvider;
    public ValueProvider2 singleSupplierProvider;
    public ValueProvider2 inflaterFactory;
    /** The consumer that lens dispatch (LensDispatchFunction kind 21) hands each lens-applied event to. */
    public ValueProvider2 lensAppliedConsumer;

    public ComponentHolder(AbstractSession2 session, Observable3 lensesComponentViewStub, Observable3 appInBackground,
            Observable3 legalPromptAccepted, Observable4 watermarkEnabled, Boolean enabled, ValueConsumer profiler,
            Map additionalConfiguration, AtomicReference sessionReference) {
        this.parentComponent = session;
        this.lensesComponentViewStub = lensesComponentViewStub;
        this.appInBackground = appInBackground;
        this.legalPromptAccepted = legalPromptAccepted;
        this.watermarkEnabled = watermarkEnabled;
        this.enabled = enabled;
        this.profiler = profiler;
        this.additionalConfiguration = additionalConfiguration;
        this.sessionReference = sessionReference;
        // The parts the lens subscriber and close are taken from: the component's disposables, and one lens group
        // repository per group id over the session's remote channel.
        CompositeDisposable disposables = new CompositeDisposable();
        this.disposableProvider = () -> disposables;
        // What the component disposes when it closes: its disposables.
        MediaReporter reporter = new MediaReporter() {
            @Override
            public void dispose() {
                disposables.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposables.disposed;
            }
        };
        this.mediaReporterProvider = () -> reporter;
        CameraComponents camera = (CameraComponents) session;
        Map<Object, GroupLensRepository> groups = new java.util.concurrent.ConcurrentHashMap<>();
        GroupRepositoryProvider repositories = groupId -> groups.computeIfAbsent(groupId, id -> new GroupLensRepository(
                (EventBus) camera.deferredHolder.get(),
                new LensStateHolder(new EventRequest("DefaultLensesComponent.Module#groupLensRepository"), ((ConfigFactory) camera.executorProvider.get()).scheduler).io,
                (String) id));
        this.groupRepositoryProvider = () -> repositories;
        // The lenses API's parts (ComponentInitializer kind 1): the session's executors, the app's events, the
        // network view, the session configuration, the main lens repository over the session's remote channel, and
        // the applied-lens repository with the events of the lenses applied from it.
        this.configFactoryProvider = camera.executorProvider;
        this.appEventsProvider = () -> appInBackground;
        NetworkInfo network = new NetworkStateProvider(camera.context);
        this.networkInfoProvider = () -> network;
        this.configProvider = () -> ((Observable4) camera.timerProvider.get()).toMaybe();
        LensRepository main = new LensRepository((EventBus) camera.deferredHolder.get(),
                new LensStateHolder(new EventRequest("DefaultLensesComponent.Module#mainLensRepository"), configFactory().scheduler),
                (SingleSupplier) camera.dispatcherProvider.get());
        this.repositoryProvider = () -> main;
        BehaviorLensRepository applied = new BehaviorLensRepository();
        this.lensRepository = () -> applied;
        StateRelay appliedEvents = StateRelay.create();
        com.belrorix.camerakit.common.Consumer<Object> appliedConsumer = appliedEvents::onNext;
        this.lensAppliedConsumer = () -> appliedConsumer;
        LensCache cache = new LensCache(null);
        this.cacheProvider = () -> cache;
        // No lens adjustments are registered with this session.
        this.adjustmentsProvider = () -> EmptyContext.INSTANCE;
        // The parts streaming waits on: the lenses processor over the lens engine's core (the applied lenses go to
        // it), and the engine's and renderer's other parts, which are stand-ins (not rebuilt); no extra parts.
        AppliedLensProcessor processor = new AppliedLensProcessor(applied, new com.dalmenix.sdk.LSCoreManagerWrapper(camera.context, null));
        this.lensCoreProvider = () -> processor;
        this.featureFlagsProvider = NativeEnginePart.provider("featureFlags");
        this.featureConfigProvider = NativeEnginePart.provider("featureConfig");
        this.authTokenProvider = NativeEnginePart.provider("authToken");
        this.cameraContextProvider = NativeEnginePart.provider("cameraContext");
        this.cameraInfoProvider = NativeEnginePart.provider("cameraInfo");
        this.originProvider = NativeEnginePart.provider("origin");
        this.apiTokenProvider = NativeEnginePart.provider("apiToken");
        this.arSessionProvider = NativeEnginePart.provider("arSession");
        this.cameraOrientationProvider = NativeEnginePart.provider("cameraOrientation");
        this.displayRotationProvider = NativeEnginePart.provider("displayRotation");
        this.commandQueueProvider = NativeEnginePart.provider("commandQueue");
        this.mediaPipelineProvider = NativeEnginePart.provider("mediaPipeline");
        this.animatedStickerCoreProvider = NativeEnginePart.provider("animatedStickerCore");
        this.testingUtilsProvider = NativeEnginePart.provider("testingUtils");
        this.remoteCachingProvider = NativeEnginePart.provider("remoteCaching");
        this.groupsProvider = NativeEnginePart.provider("groups");
        this.lightnessProvider = NativeEnginePart.provider("lightness");
        this.sessionComponentProvider = NativeEnginePart.provider("sessionComponent");
        this.renderComponentProvider = NativeEnginePart.provider("renderComponent");
        this.inputComponentProvider = NativeEnginePart.provider("inputComponent");
        this.outputComponentProvider = NativeEnginePart.provider("outputComponent");
        this.trackingComponentProvider = NativeEnginePart.provider("trackingComponent");
        this.firstStreamingComponentProvider = NativeEnginePart.provider("streamingComponent1");
        this.secondStreamingComponentProvider = NativeEnginePart.provider("streamingComponent2");
        this.thirdStreamingComponentProvider = NativeEnginePart.provider("streamingComponent3");
        this.fourthStreamingComponentProvider = NativeEnginePart.provider("streamingComponent4");
        this.fifthStreamingComponentProvider = NativeEnginePart.provider("streamingComponent5");
        this.extraDeps = () -> java.util.Collections.emptySet();
        this.extraDeps2 = () -> java.util.Collections.emptySet();
        // The lens lists and groups follow the main repository's lenses (by id), and the streaming parts start on its
        // first state (kind 1 maps it to its values); the events are the applied lenses'; this app has no deep links.
        this.stream4Provider = main::getState;
        this.stream2Provider = this.stream4Provider;
        this.stream5Provider = () -> Observable3.fromArray();
        this.stream6Provider = this.stream4Provider;
        this.stream7Provider = this.stream4Provider;
        this.stream8Provider = () -> appliedEvents;
    }

    /** Hands out the graph's component instance through its provider, on every call. */
    public Object create() {
        return this.componentProvider.get();
    }

    public ConfigFactory configFactory() {
        return (ConfigFactory) this.configFactoryProvider.get();
    }

    @Override
    public void cancel() {
        ((CompositeDisposable) this.disposableProvider.get()).dispose();
    }

    @Override
    public boolean isCancelled() {
        return ((CompositeDisposable) this.disposableProvider.get()).disposed;
    }
}
