/*
 * Assembles a lens-loading component from the injected holders and providers. The constructor only
 * stores references, and get does all the work. It reads and casts every injected value,
 * null-checks most of them, and registers one factory per key class in a DispatchingObserver,
 * adding fallbacks for keys still missing. It then hands that observer's two maps, several
 * feature-flag streams, the two resolution providers and a shared holder to a LensLoadingProvider,
 * which it returns wrapped in a ProviderSwitch.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.belrorix.camerakit.common.Consumer;

import java.util.LinkedHashMap;

/**
 * Builds a new lens-loading provider from the injected values on each get call. Nothing created
 * inside get is kept between calls.
 */
public final class CameraKitComponentProvider implements ValueProvider2 {

    /**
     * Read through value.context inside get. Both this context and its application context are
     * used later.
     */
    public final ContextHolder contextHolder;
    /**
     * get is called on this provider each time the outer get runs, so whether the result is shared
     * depends on this provider.
     */
    public final ValueProvider2 qualifiedSchedulersProvider;
    /**
     * Read through value.utility as a LoggerSource with no null check. It only feeds the
     * TextInputHandler registration.
     */
    public final ContextHolder utilityHolder;
    /**
     * Read through value.preferences. This repository is dereferenced to create the feature-flag
     * resolver and is also passed to CoreWrapperFactory and the ProcessorKey registration.
     */
    public final ContextHolder preferencesHolder;
    public final ValueProvider2 coreResourceManagerProvider;
    /**
     * Each OptionsHolder field is read through its value field and cast to the type the matching
     * get local expects.
     */
    public final OptionsHolder fallbackGestureHandler;
    public final OptionsHolder uriDataHandlerFactories;
    public final OptionsHolder nativeLogsEnabled;
    public final OptionsHolder captureEnabled;
    public final OptionsHolder trackingConfiguration;
    public final OptionsHolder gpuAcceleration;
    public final OptionsHolder platformTrackingAvailability;
    public final OptionsHolder defaultDisplayRotationObservable;
    public final OptionsHolder systemUiPositionProvider;
    public final OptionsHolder assetUploadManager;
    public final OptionsHolder hostConfig;
    public final OptionsHolder errorConsumer;
    public final OptionsHolder logEnabled;
    public final OptionsHolder faceDetectorFactory;
    public final OptionsHolder processingFactory;
    public final OptionsHolder processingDisplayRotationObservable;
    public final OptionsHolder ignoreDisplayRotation;
    public final OptionsHolder nativeExceptionHandler;
    public final OptionsHolder nativeProfilingMode;
    public final OptionsHolder useRemoteRotation;
    public final OptionsHolder enableDeviceFeatures;
    public final OptionsHolder enableTracking;

    /**
     * Parameter order differs from the field order above. Callers must follow the parameter list,
     * because most arguments share the OptionsHolder type and a swap still compiles.
     */
    public CameraKitComponentProvider(ContextHolder contextHolder, ValueProvider2 qualifiedSchedulers, ContextHolder utilityHolder,
                               ContextHolder preferencesHolder, ValueProvider2 coreResourceManagerProvider, OptionsHolder faceDetectorFactory,
                               OptionsHolder nativeProfilingMode, OptionsHolder nativeExceptionHandler,
                               OptionsHolder processingFactory, OptionsHolder assetUploadManager,
                               OptionsHolder uriDataHandlerFactories, OptionsHolder systemUiPositionProvider,
                               OptionsHolder fallbackGestureHandler, OptionsHolder hostConfig,
                               OptionsHolder nativeLogsEnabled, OptionsHolder captureEnabled,
                               OptionsHolder trackingConfiguration, OptionsHolder gpuAcceleration,
                               OptionsHolder platformTrackingAvailability, OptionsHolder ignoreDisplayRotation,
                               OptionsHolder useRemoteRotation, OptionsHolder enableDeviceFeatures,
                               OptionsHolder enableTracking, OptionsHolder processingDisplayRotationObservable,
                               OptionsHolder defaultDisplayRotationObservable, OptionsHolder logEnabled,
                               OptionsHolder errorConsumer) {
        // Only references are stored, with no checks. A null holder surfaces later, when get
        // dereferences its value.
        this.contextHolder = contextHolder;
        this.qualifiedSchedulersProvider = qualifiedSchedulers;
        this.utilityHolder = utilityHolder;
        this.preferencesHolder = preferencesHolder;
        this.coreResourceManagerProvider = coreResourceManagerProvider;
        this.faceDetectorFactory = faceDetectorFactory;
        this.nativeProfilingMode = nativeProfilingMode;
        this.nativeExceptionHandler = nativeExceptionHandler;
        this.processingFactory = processingFactory;
        this.assetUploadManager = assetUploadManager;
        this.uriDataHandlerFactories = uriDataHandlerFactories;
        this.systemUiPositionProvider = systemUiPositionProvider;
        this.fallbackGestureHandler = fallbackGestureHandler;
        this.hostConfig = hostConfig;
        this.nativeLogsEnabled = nativeLogsEnabled;
        this.captureEnabled = captureEnabled;
        this.trackingConfiguration = trackingConfiguration;
        this.gpuAcceleration = gpuAcceleration;
        this.platformTrackingAvailability = platformTrackingAvailability;
        this.ignoreDisplayRotation = ignoreDisplayRotation;
        this.useRemoteRotation = useRemoteRotation;
        this.enableDeviceFeatures = enableDeviceFeatures;
        this.enableTracking = enableTracking;
        this.processingDisplayRotationObservable = processingDisplayRotationObservable;
        this.defaultDisplayRotationObservable = defaultDisplayRotationObservable;
        this.logEnabled = logEnabled;
        this.errorConsumer = errorConsumer;
    }

    /**
     * Runs in four phases: read and cast, null checks, factory registration with fallbacks, then
     * construction of the result. A wrong runtime type throws ClassCastException during the first
     * phase, before any check.
     */
    @Override
    public final Object get() {

        // Every value is read and cast before any null check runs.
        Context context = (Context) contextHolder.value.context;
        QualifiedSchedulers listener = (QualifiedSchedulers) qualifiedSchedulersProvider.get();
        LoggerSource viewDelegate = (LoggerSource) utilityHolder.value.utility;
        ConfigurationRepository configRepo = (ConfigurationRepository) preferencesHolder.value.preferences;
        CompositeListener coreManager = (CompositeListener) coreResourceManagerProvider.get();
        // The check below labels this value "mobileServicesFaceDetectorFactory", not the field's
        // name, so error messages will show that label.
        DualSourceFactory dualSourceFactory = (DualSourceFactory) faceDetectorFactory.value;
        ReportingMode reportingMode = (ReportingMode) nativeProfilingMode.value;
        ErrorMappingConsumer errorMappingConsumer = (ErrorMappingConsumer) nativeExceptionHandler.value;
        SourceTargetPair sourceTargetPair = (SourceTargetPair) processingFactory.value;
        // The local has the same name as the field, so the field must be read through this. Later
        // plain uses of assetUploadManager refer to the local.
        AssetUploadManager assetUploadManager = (AssetUploadManager) this.assetUploadManager.value;
        Emitter emitter = (Emitter) uriDataHandlerFactories.value;
        InstanceHolder instanceHolder = (InstanceHolder) systemUiPositionProvider.value;
        TouchEventHandler touchEventHandler = (TouchEventHandler) fallbackGestureHandler.value;
        // Not null-checked. It is passed only to CoreWrapperFactory.
        LensCoreStorageConfiguration centralCacheConfig = (LensCoreStorageConfiguration) hostConfig.value;
        // These Boolean values are unboxed on assignment. A null here throws NullPointerException
        // at this point rather than at a named check.
        boolean logNative = (Boolean) nativeLogsEnabled.value;
        // Passed only to CoreWrapperFactory, together with logNative and enableLog.
        boolean enableCapture = (Boolean) captureEnabled.value;
        // The local shadows the field here as well, hence the this. prefix.
        TrackingConfiguration trackingConfiguration = (TrackingConfiguration) this.trackingConfiguration.value;
        // Used twice: by the LensCoreMapper registered for HasVolume and by CoreWrapperFactory.
        boolean enabledGpuAcceleration = (Boolean) gpuAcceleration.value;
        Observable3 observable1 = (Observable3) platformTrackingAvailability.value;
        boolean ignoreDeviceRotation = (Boolean) ignoreDisplayRotation.value;
        boolean useRemoteDisplayRotation = (Boolean) useRemoteRotation.value;
        // The local shadows the field, so this. is needed to read the holder.
        boolean enableDeviceFeatures = (Boolean) this.enableDeviceFeatures.value;
        // Goes only to CoreWrapperFactory, in its third position.
        boolean getEnableTracking = (Boolean) enableTracking.value;
        Observable3 processingRotationObservable = (Observable3) processingDisplayRotationObservable.value;
        Observable3 defaultRotationObservable = (Observable3) defaultDisplayRotationObservable.value;
        boolean enableLog = (Boolean) logEnabled.value;
        // Not null-checked. It is handed only to CoreWrapperFactory.
        Consumer consumer = (Consumer) errorConsumer.value;


        // A cast lets null through, so these checks are what name a missing value. context,
        // viewDelegate, configRepo, sourceTargetPair, centralCacheConfig and consumer are not
        // checked.
        NullChecks.checkNotNull(listener, "qualifiedSchedulers");
        // coreManager feeds five consumers: the FilterApplicator, EventSource and PresetProcessor
        // registrations, CoreWrapperFactory and LensCoreTransformer.
        NullChecks.checkNotNull(coreManager, "coreResourceManager");
        NullChecks.checkNotNull(dualSourceFactory, "mobileServicesFaceDetectorFactory");
        NullChecks.checkNotNull(reportingMode, "nativeProfilingMode");
        NullChecks.checkNotNull(errorMappingConsumer, "nativeExceptionHandler");
        NullChecks.checkNotNull(assetUploadManager, "assetUploadManager");
        NullChecks.checkNotNull(emitter, "uriDataHandlerFactories");
        NullChecks.checkNotNull(instanceHolder, "systemUiElementsPositionProvider");
        NullChecks.checkNotNull(touchEventHandler, "fallbackGestureHandler");
        NullChecks.checkNotNull(trackingConfiguration, "trackingConfiguration");
        NullChecks.checkNotNull(observable1, "platformTrackingAvailability");
        NullChecks.checkNotNull(processingRotationObservable, "processingDisplayRotationObservable");
        NullChecks.checkNotNull(defaultRotationObservable, "defaultDisplayRotationObservable");

        // The application context goes to CoreWrapperFactory alongside the original context.
        // DeviceMotionTrackerProvider and Wrapper2 receive the original.
        Context context1 = context.getApplicationContext();
        DefaultSchedulers defaultSchedulers = DefaultSchedulers.INSTANCE;
        // Both sizes are 16:9, since 960/540 and 2560/1440 each reduce to 16/9. The smaller feeds
        // the CameraCore presenter and the larger the PreviewSession mapping. Both also go to
        // LensLoadingProvider.
        ResolutionProvider resolutionProvider = new ResolutionProvider(new Size(960, 540));
        ResolutionProvider resolutionProvider2 = new ResolutionProvider(new Size(2560, 1440));
        // Passed only to CoreWrapperFactory.
        Lazy lazy = new Lazy(ProviderKind.SIMPLE_PROVIDER);
        // configRepo is dereferenced here, so a null repository throws before any factory is
        // registered.
        ValueResolver2 valueResolver2 = configRepo.createProvider(AnimatorTarget.INSTANCE);
        AudioConsumerHolder audioConsumerHolder = new AudioConsumerHolder();
        // Starts at a zero size. The second holder copies the reference to this same object now,
        // so a later reassignment of the first holder's value will not show in the second.
        audioConsumerHolder.value = new InitialResolution(new Size(0, 0));
        AudioConsumerHolder audioConsumerHolder2 = new AudioConsumerHolder();
        audioConsumerHolder2.value = audioConsumerHolder.value;
        // Left without a value here. The same holder is shared by LazyMessage and
        // LensLoadingProvider.
        AudioConsumerHolder audioConsumerHolder3 = new AudioConsumerHolder();
        // This single LazyMessage instance is shared by CoreWrapperFactory and the TrackingKey
        // LensCoreTransformer. It carries audioConsumerHolder3 and a motion tracker built from the
        // processing rotation stream.
        LazyMessage lazyMessage4 = new LazyMessage(3, audioConsumerHolder3, new DeviceMotionTrackerProvider(context, processingRotationObservable));

        // Collects one factory per key class into its primary and secondary maps. Those maps
        // become the HeaderHolder passed to LensLoadingProvider.
        DispatchingObserver dispatchingObserver = new DispatchingObserver();
        // Explicit registrations must come before the default checks below. Each one pairs a
        // factory with an InternalProvider.
        dispatchingObserver.addEntry(CameraCore.class, new BillboardPresenter(12, resolutionProvider, audioConsumerHolder), new InternalProvider(0, 18));
        dispatchingObserver.addEntry(TagMarker.class, Constants.TAG_MARKER_FACTORY, new InternalProvider(0, 19));
        dispatchingObserver.addEntry(PreviewSession.class, new MappingFunction(resolutionProvider2, 2), new InternalProvider(0, 20));
        // RotationFactory receives both rotation streams, the original context, the fallback
        // gesture handler and the remote-rotation flag.
        dispatchingObserver.addEntry(CameraCallback.class, new RotationFactory(processingRotationObservable, defaultRotationObservable, context, touchEventHandler, audioConsumerHolder2, useRemoteDisplayRotation), new InternalProvider(0, 21));
        dispatchingObserver.addEntry(HasVolume.class, new LensCoreMapper(enabledGpuAcceleration), new InternalProvider(0, 22));
        // BillboardPresenter is reused for several keys, each with its own leading number and
        // argument pair. Keep each number paired with the arguments it appears with here.
        dispatchingObserver.addEntry(FilterApplicator.class, new BillboardPresenter(1, coreManager, listener), new InternalProvider(0, 23));

        // This is the only registration given null in place of an InternalProvider.
        dispatchingObserver
                .addEntry(LSCoreManagerWrapper.class,
                        new CoreWrapperFactory(
                                context1,
                                configRepo,
                                getEnableTracking,
                                dualSourceFactory,
                                centralCacheConfig,
                                coreManager,
                                enableDeviceFeatures,
                                trackingConfiguration,
                                enabledGpuAcceleration,
                                sourceTargetPair,
                                lazy,
                                emitter,
                                logNative,
                                enableCapture,
                                lazyMessage4,
                                enableLog,
                                consumer,
                                context,
                                errorMappingConsumer), null);
        // Registrations from here on pass InternalProvider second arguments starting at 0, while
        // the block above used 18 through 23. No two registrations in this method share a second
        // argument.
        dispatchingObserver.addEntry(EventSource.class, new BillboardPresenter(3, coreManager, assetUploadManager), new InternalProvider(0, 0));
        // configRepo reaches this registration as well as CoreWrapperFactory and the flag
        // resolver.
        dispatchingObserver.addEntry(ProcessorKey.class, new BillboardPresenter(4, instanceHolder, configRepo), new InternalProvider(0, 1));
        dispatchingObserver.addEntry(LensQuery.class, Constants.LENS_QUERY_FACTORY, new InternalProvider(0, 2));
        dispatchingObserver.addEntry(WvProvider.class, Constants.WV_PROVIDER_FACTORY, new InternalProvider(0, 6));
        dispatchingObserver.addEntry(TextInputHandler.class, new BillboardPresenter(8, listener, viewDelegate), new InternalProvider(0, 8));
        // The only Constants value in this method that is constructed rather than taken from a
        // static member.
        dispatchingObserver.addEntry(PendingComponent.class, new Constants(1, 28), new InternalProvider(0, 10));
        dispatchingObserver.addEntry(DefaultSingleton.class, Constants.ERROR_SUBJECT, new InternalProvider(0, 12));
        // Shares lazyMessage4 with CoreWrapperFactory and coreManager with several registrations,
        // and adds the platform tracking stream and the schedulers.
        dispatchingObserver.addEntry(TrackingKey.class, new LensCoreTransformer(lazyMessage4, coreManager, observable1, listener), new InternalProvider(0, 14));
        dispatchingObserver.addEntry(TrackingFactory.class, Constants.TRACKING_FACTORY_DEFAULT, new InternalProvider(0, 15));
        // Wrapper2 appears twice, with coreManager and 26 here and with the original context and
        // 27 on the next line.
        dispatchingObserver.addEntry(PresetProcessor.class, new Wrapper2(coreManager, 26), new InternalProvider(0, 16));
        dispatchingObserver.addEntry(LensEventListener2.class, new Wrapper2(context, 27), new InternalProvider(0, 17));
        // register defaults only for keys that have no entry yet
        if (!dispatchingObserver.primary.containsKey(CameraCore.class)) {
            dispatchingObserver.addEntry(CameraCore.class, Constants.LENS_CORE_ACTIVITY, new InternalProvider(0, 5));
        }
        if (!dispatchingObserver.primary.containsKey(TagMarker.class)) {
            dispatchingObserver.addEntry(TagMarker.class, Constants.DEFAULT_TAG_MARKER_FACTORY, new InternalProvider(0, 7));
        }
        // DisplayKey, LensComponent and ProcessorFactoryKey are not passed to addEntry earlier in
        // this method, so these fallbacks are their only source here.
        if (!dispatchingObserver.primary.containsKey(DisplayKey.class)) {
            dispatchingObserver.addEntry(DisplayKey.class, Constants.DISPLAY_KEY_FACTORY, new InternalProvider(0, 9));
        }
        if (!dispatchingObserver.primary.containsKey(LensComponent.class)) {
            dispatchingObserver.addEntry(LensComponent.class, Constants.LENS_COMPONENT_FACTORY, new InternalProvider(0, 11));
        }
        if (!dispatchingObserver.primary.containsKey(ProcessorFactoryKey.class)) {
            dispatchingObserver.addEntry(ProcessorFactoryKey.class, Constants.PROCESSOR_FACTORY_KEY_DEFAULT, new InternalProvider(0, 13));
        }
        // The casts require primary and secondary to be LinkedHashMap at runtime, otherwise a
        // ClassCastException is thrown. That map type keeps registration order.
        HeaderHolder headerHolder = new HeaderHolder((LinkedHashMap) dispatchingObserver.primary, (LinkedHashMap) dispatchingObserver.secondary);
        // Feature flags come from configRepo's provider as streams and are handed on to
        // LensLoadingProvider.
        Observable3 booleanObservable = valueResolver2.resolveBoolean(FeatureFlagKey.NATIVE_LOGS_ENABLED);
        OperatorSubscriber operatorSubscriber = new OperatorSubscriber(booleanObservable, 6);
        // Both resolution flags are read as long streams and passed in this order, processing then
        // captured, which must match LensLoadingProvider's parameter order.
        Observable3 observable2 = valueResolver2.resolveLong(FeatureFlagKey.PROCESSING_IMAGE_RESOLUTION);
        Observable3 observable3 = valueResolver2.resolveLong(FeatureFlagKey.PROCESSING_CAPTURED_IMAGE_RESOLUTION);
        // The device-class flag passes through getDurationNanos before use, while the GPU index
        // flag does not.
        Observable3 observable4 = valueResolver2.resolveInt(FeatureFlagKey.FEATURE_GATING_DEVICE_CLASS).getDurationNanos(Assertions.validateCvc);
        Observable3 observable5 = valueResolver2.resolveInt(FeatureFlagKey.FEATURE_GATING_GPU_INDEX);
        // ignoreDeviceRotation reaches only LensLoadingProvider, whereas useRemoteDisplayRotation
        // went to RotationFactory.
        LensLoadingProvider lensLoadingProvider = new LensLoadingProvider(
                headerHolder,
                errorMappingConsumer,
                listener,
                ignoreDeviceRotation,
                operatorSubscriber,
                observable2,
                observable3,
                observable4,
                observable5,
                resolutionProvider,
                resolutionProvider2,
                audioConsumerHolder3);
        // Callers receive a ProviderSwitch wrapping the LensLoadingProvider with 4, not the
        // provider itself. Because get returns Object, they must cast.
        return new ProviderSwitch(lensLoadingProvider, 4);
    }
}
