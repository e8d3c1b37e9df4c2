/*
 * Builds and configures an LSCoreManagerWrapper for a given LensCore each time get2 is called. It
 * assembles a CoreConfiguration from the constructor settings and feature flags, creates the
 * manager from it, then sets the manager's runtime switches, services and listeners. The session
 * started from sessionSource, and the render driver's holder, are added to the lens core's
 * disposables so their lifetime follows that core. When errorReporterSourcePair is given, each
 * recent crash crumb is republished as a count metric and a timed event. The URI listener combines
 * the handlers made by uriListenerProvider with the core's text input processor.
 */
package com.belrorix.camerakit.internal

import app.dispatch2.LensEventAdapter
import android.content.Context
import android.os.Build
import com.dalmenix.sdk.DeviceClass
import com.dalmenix.sdk.DeviceMotionTracker
import com.dalmenix.sdk.LSCoreManagerWrapper
import com.dalmenix.sdk.audio.AudioServices
import com.dalmenix.sdk.domain.CoreConfiguration
import com.dalmenix.sdk.domain.InvocationDeviceType
import com.dalmenix.sdk.domain.RecordingState
import com.dalmenix.sdk.domain.ResourcesInitMode
import com.dalmenix.sdk.io.LensCoreResources
import com.dalmenix.sdk.listener.CryptographyDelegate
import com.dalmenix.sdk.media.DefaultVideoCodecFactory
import com.belrorix.camerakit.common.Consumer
import java.util.concurrent.TimeUnit
import time.Text

/**
 * The factory keeps no manager of its own. Each get2 call builds a new manager and starts
 * sessionSource again.
 */
class CoreWrapperFactory(
    val context: Context,
    val configRepository: ConfigurationRepository,
    val lazyResources: Boolean,
    val faceDetectorSource: DualSourceFactory,
    val lensesStorageConfig: LensCoreStorageConfiguration?,
    val sessionSource: CompositeListener,
    val cacheOutputTextures: Boolean,
    val trackingConfiguration: TrackingConfiguration,
    val disableAudioPlayback: Boolean,
    val errorReporterSourcePair: SourceTargetPair?,
    val cryptographyDelegate: Lazy,
    val uriListenerProvider: Emitter,
    val frameTimestampCorrection: Boolean,
    val deviceMotionTracking: Boolean,
    val dmtProvider: LazyMessage,
    val disableRestartTrackersOnNewLenses: Boolean,
    val analyticsConsumer: Consumer<*>?,
    applicationContext: Context,
    val errorReporter: ErrorMappingConsumer
) : AbstractSupplier(1), Consumer2 {

    init {
        // Referring to DefaultSchedulers initialises it when the factory is constructed, before
        // get2 passes it as the instrumentation delegates factory.
        DefaultSchedulers
    }

    /**
     * value must be a LensCore, or the cast throws. The returned value is the configured manager.
     */
    override fun get2(value: Any?): Any {
        val lensCore = value as LensCore
        val disposables = lensCore.disposables
        val resourceResolver = LensCoreResources.getResolver()
        // Tone mapping is read from its flag only on API level 31 and above; older devices always
        // get false.
        val hdrToneMapping = if (Build.VERSION.SDK_INT >= 31) {
            configRepository.defaultResolver().readBoolean(FeatureFlagKey.LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING)
        } else {
            false
        }
        val videoDecoderFactory = VideoDecoderFactory(context, resourceResolver, hdrToneMapping)
        val firstCodecFactory = CoreComponentFactory(4)
        val lastCodecFactory = CoreComponentFactory(5)
        val resourcesInitMode = if (lazyResources) ResourcesInitMode.Lazy else ResourcesInitMode.Prefetch
        val configurationBuilder = CoreConfiguration.CoreConfigurationBuilder(context)
            .setResourcesInitMode(resourcesInitMode)
            .setDisableTracking(false)
            .setExternalFaceDetectorFactory(MobileServicesFaceDetectorFactory(faceDetectorSource, configRepository))
            .setInstrumentationDelegatesFactory(DefaultSchedulers)
            .setVideoCodecFactory(DefaultVideoCodecFactory(firstCodecFactory, videoDecoderFactory, lastCodecFactory))
            .setConfigurationProvider(FeatureConfigurationProvider(configRepository))
            .setInvocationDeviceType(InvocationDeviceType.ANDROID)
        // The three storage paths are set only when lensesStorageConfig is given. Otherwise no
        // path is set on the builder.
        val storageConfig = lensesStorageConfig
        if (storageConfig != null) {
            configurationBuilder
                .setDocumentsPath(storageConfig.documentsPath)
                .setCachePath(storageConfig.cachePath)
                .setUserDataPath(storageConfig.userDataPath)
        }
        // The EGL context checker is installed only when its flag is on.
        if (configRepository.defaultResolver().readBoolean(FeatureFlagKey.LENSES_EGL_CONTEXT_CHECK_ENABLED)) {
            configurationBuilder.setEglContextCheckerFactory(CoreComponentFactory(6))
        }
        // The session's disposable goes into the lens core's disposables, so it ends with that
        // core. The cast fails with ClassCastException for any other CompositeListener type.
        disposables.add((sessionSource as DefaultSessionSource).start())
        // The configuration is built after every builder call above, so builder settings added
        // after this line would not reach the manager.
        val configuration = configurationBuilder.build()
        val coreManager = LSCoreManagerWrapper(context, configuration)
        coreManager.printOpenGLVersion()
        coreManager.setShouldCatchNativeExceptions(true)
        coreManager.enableOutputTexturesCaching(cacheOutputTextures)
        coreManager.setAsyncTrackingMode(true)
        coreManager.setInitialisationAsync(true)
        coreManager.cacheTrackingDataByTimestamp(false)
        coreManager.setUseTimestampAsCurrentTime(false)
        coreManager.setIsPostCapture(false)
        coreManager.setIsTranscodingVideo(false)
        coreManager.setClearOutputTextureAlpha(false)
        coreManager.setNativeExceptionListener(
            LensEventAdapter(
                errorReporter,
                6
            )
        )
        coreManager.setDeviceClass(DeviceClass.HIGH_END)
        coreManager.setRecordingState(RecordingState.PREVIEW)
        // When audio playback is disabled, MultiModeCodec.defaultPredicate is set as the playback
        // service in place of one backed by the resource resolver.
        if (!disableAudioPlayback) {
            val audioResolver = LensCoreResources.getResolver()
            coreManager.setScenariumAudioPlaybackService(
                AudioServices.scenariumPlaybackService(
                    audioResolver,
                    TaskDispatcher3(
                        context,
                        audioResolver
                    )
                )
            )
        } else {
            coreManager.setScenariumAudioPlaybackService(MultiModeCodec.defaultPredicate)
        }
        val errorReporting = errorReporterSourcePair
        if (errorReporting != null) {
            // Each crumb publishes one count metric named lens.flag_still_set with count 1 to the
            // first target, and one timed event with the lens ids to the second. An empty crumb
            // list publishes nothing.
            val recentCrashCrumbs = coreManager.pickRecentCrashCrumbs()
            val length = recentCrashCrumbs.size
            var index = 0
            while (index < length) {
                val crumb = recentCrashCrumbs[index]
                // An empty id or the literal "<null>" means no lens was set.
                val activeLensId = crumb.activeLensId
                // Example: a crumb with active id "<null>" and upcoming id "L1" gives activeLens
                // Absent and upcomingLens Present("L1").
                val activeLens = if (activeLensId.length == 0 || activeLensId == "<null>") {
                    Absent.INSTANCE
                } else {
                    Present(activeLensId)
                }
                val upcomingLensId = crumb.upcomingLensId
                val upcomingLens = if (upcomingLensId.length != 0 && upcomingLensId != "<null>") {
                    Present(upcomingLensId)
                } else {
                    Absent.INSTANCE
                }
                // The same duration value goes into both the metric and the event of this crumb.
                val duration = Text.durationMillis(
                    TimeUnit.MILLISECONDS,
                    "timeUnit",
                    TimeUnit.MILLISECONDS
                )
                errorReporting.first.publish(
                    CountMetric(
                        duration,
                        1L,
                        "lens.flag_still_set"
                    )
                )
                errorReporting.second.publish(
                    TimedEvent(
                        duration,
                        activeLens.orNull() as String?,
                        upcomingLens.orNull() as String?
                    )
                )
                index++
            }
        }
        // The value of cryptographyDelegate is read here and must be a CryptographyDelegate, or
        // the cast throws.
        coreManager.setCryptographyDelegate(cryptographyDelegate.value as CryptographyDelegate)
        // Each provided element is a Consumer2 whose get2 on this lens core yields a UriHandler.
        // The text input processor is appended last, so the dispatcher gets the provided handlers
        // in order, followed by it.
        @Suppress("UNCHECKED_CAST")
        val uriHandlers = (uriListenerProvider.get() as Iterable<Consumer2>)
            .map { it.get2(lensCore) as UriHandler }
        coreManager.setUriListener(
            UriRequestDispatcher(
                lensCore,
                ArrayList(uriHandlers.plus(lensCore.textInputProcessor as DefaultTextInputProcessor))
            )
        )
        coreManager.setFrameTimestampCorrectionEnabled(frameTimestampCorrection)
        // dmtProvider is invoked only when motion tracking is enabled, so no tracker is created
        // otherwise.
        if (deviceMotionTracking) {
            coreManager.setDeviceMotionTracker(
                dmtProvider.invoke() as DeviceMotionTracker
            )
        }
        // The flag is inverted: disableRestartTrackersOnNewLenses set to true turns restarting
        // off.
        coreManager.setRestartTrackersOnNewLenses(!disableRestartTrackersOnNewLenses)
        val renderDriver = configuration.renderDriver
        // The driver's holder is registered in the lens core's disposables before start is called.
        // Without a render driver, neither step happens.
        if (renderDriver != null) {
            disposables.add(DisposableHolder(RunnableDispatcher(renderDriver, 4), 1))
            renderDriver.start()
        }
        val consumer = analyticsConsumer
        // An analytics listener is set only when analyticsConsumer was given.
        if (consumer != null) {
            coreManager.setAnalyticsListener(AnalyticsAdapter(consumer))
        }
        return coreManager
    }
}
