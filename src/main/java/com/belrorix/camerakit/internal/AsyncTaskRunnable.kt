/*
 * Runs one of several unrelated jobs, chosen by the integer type, on four untyped arguments that
 * each job casts to the types it expects, so a mismatched argument fails with ClassCastException
 * only when run. The jobs are an audio read loop feeding a consumer, handing an event to a
 * per-class queue under a lease, text classification through a model, scheduling a transport
 * event, installing a window callback, drawing a view for a screenshot, binding camera preview and
 * analysis to a lifecycle, writing user metadata, reflective billing queries, and forwarding
 * camera capture callbacks. The object keeps no state beyond its constructor fields, so running it
 * again repeats the same job with the same arguments.
 */
package com.belrorix.camerakit.internal

import adapters.ObserverAdapter
import analysis.AnalysisBuilder
import app.AppContextProvider
import android.graphics.Canvas
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioRecord
import android.os.Trace
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import backends.DefaultBackend
import billing.BillingQueryType
import billing.BillingWrapper
import billing.LegacyBillingWrapper
import billing.ListenerHandler
import billing.ReflectionHelper
import builders.PreviewBuilder
import callback.TransportCallback
import cameraconfig.AnalysisKeys
import cameraconfig.CameraInfoWrapper
import config.ConfigValidator
import config.OutputConfig as ImageOutputKeys
import config.OptionsBundle as ImmutableOptions
import camerafilter.CameraFilter as LensFacingFilter
import config.MutableOptionsBundle as MutableConfig
import config.PreviewConfig
import cameracore.CameraXInstance
import cameracore.LensSelector
import cameracore.Preview as PreviewUseCase
import cameracore.UseCaseGroupBuilder
import cameraprovider.CameraProviderHolder as CameraBinder
import capture.CaptureCallbackForwarder
import checks.Conditions
import classifier.TextClassifier
import classifier.TextClassifierCache
import classifier.TextClassifierUtils
import com.belrorix.camerakit.common.Consumer
import common.Closeables
import cameraconfig.CameraSelection as CameraConfig
import app.crash2.CrashGuard
import errors.UnmatchedBranchException as UnexpectedValueException
import io.sentry.instrumentation.file.SentryFileOutputStream
import com.google.common.util.concurrent.ListenableFuture as ProviderFuture
import camera.preview.CameraController as CameraImageSource
import camera.preview.CameraInfoFilter as LenientLensFacingCameraFilter
import imageproc.SourceDefaults
import camera.preview.PreviewRequest as SourceRequest
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.r0
import io.sentry.android.replay.video.d_2
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import model.ModelRunner
import observers.SourceCallback
import org.json.JSONObject
import runner.TaskRunner
import scheduling.EventScheduler
import store.MetaDataStore
import tracing.TraceTags
import transport.EventEncoder
import transport.UploadContext as TransportContext
import usecases.UseCaseBundle
import user.UserMetadata
import enums.FieldNumbers

/**
 * Runs one of several tasks, selected by [type], on the four given arguments.
 */
@Suppress("LongParameterList", "ReturnCount")
class AsyncTaskRunnable(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val type: Int
) : Runnable {
    /**
     * Each branch casts its arguments first, so the type code and the argument order set when this
     * object is built must match that branch. Codes 0 through 11 have their own branch, and every
     * other value, negatives included, falls through to the capture-failure forwarding at the end.
     */
    override fun run() {
        when (type) {
            // Type 0 records audio until a read returns zero or less or the shared closed flag is
            // set. The check throws IllegalStateException if the flag was already set before
            // recording starts.
            0 -> {
                (arg0 as AtomicBoolean).let { isClosed ->
                    (arg1 as AudioRecord).let { audioRecord ->
                        (arg2 as AudioBufferSize).let { audioBufferSize ->
                            (arg3 as AudioConsumerHolder).let { consumerHolder ->
                                check(!isClosed.get()) { "Closed already" }
                                // Recording starts on this thread before the first read; this
                                // branch does not stop or release the recorder.
                                audioRecord.startRecording()
                                val size = audioBufferSize.bufferSize
                                // One buffer is allocated per run and reused for every read. A
                                // consumer that keeps a sample's data after accept returns will
                                // see it overwritten by the next read.
                                val buffer = ByteArray(size)
                                var bytesRead: Int
                                do {
                                    // This is a read of up to size bytes into the shared buffer.
                                    // Its result is delivered as a sample before the loop
                                    // condition checks it, so the read that ends the loop is also
                                    // passed on.
                                    bytesRead = audioRecord.read(buffer, 0, size)
                                    // Two bytes per sample by integer division: a read of 4096
                                    // bytes gives 2048 samples, and a read of 4097 bytes also
                                    // gives 2048.
                                    val sampleCount = bytesRead / 2
                                    @Suppress("UNCHECKED_CAST")
                                    val consumer = consumerHolder.value as Consumer<AudioSample>
                                    // A pooled sample is reused when the pool has one; otherwise a
                                    // new one is created. Either way, its data and count are
                                    // overwritten just below.
                                    var sample = AudioSamplePool.pool.acquire() as AudioSample?
                                    if (sample == null) {
                                        sample = AudioSample()
                                        sample.data = Defaults.bytes
                                    }
                                    sample.data = buffer
                                    sample.sampleCount = sampleCount
                                    // accept runs synchronously on this thread, so a slow consumer
                                    // delays the next read.
                                    consumer.accept(sample)
                                } while (bytesRead > 0 && !isClosed.get())
                            }
                        }
                    }
                }
            }

            // Type 1 passes one event to the queue registered for the event's class. A lease is
            // held from load until the handler returns.
            1 -> {
                val queues = arg0 as Map<*, *>
                val eventType = arg1 as Class<*>
                val request = arg2 as EventRequest
                val event = arg3
                // An event type with no registered queue fails here, before any lease is taken.
                // The queues map holds one FileLockedLoader per event class (ComponentFactory3).
                val queue = queues[eventType] as FileLockedLoader?
                    ?: throw IllegalStateException(
                        "Missing queue for type [$eventType], use EventAggregator.Builder#handleEventsOf to " +
                            "register a handler"
                    )
                // load returns both the handler and a closer for the lease it took. The finally
                // below closes that lease even when handling throws.
                val subscriptionHolderWithExecutor = queue.load(request)
                val lease = subscriptionHolderWithExecutor.closer as LockedFileCloser
                try {
                    val handler = subscriptionHolderWithExecutor.iterable as StoredEventQueue
                    try {
                        handler.handle(event)
                    } catch (e: IOException) {
                        ErrorReporterHolder.reporters
                        // An IOException from the handler logs a warning under the EventAggregator
                        // tag and is not rethrown. Other exceptions propagate after the lease is
                        // closed.
                        Logger2.logWarn("EventAggregator")
                    }
                } finally {
                    lease.close()
                }
            }

            // Type 2 predicts a category for a piece of text and caches it under the key in arg3.
            // It is skipped entirely once the crash guard tracks TextClassifier.
            2 -> {
                arg0 as JSONObject
                arg1 as String
                @Suppress("NAME_SHADOWING")
                val arg2 = arg2 as TextClassifier
                arg3 as String
                if (!CrashGuard.isTracked(TextClassifier::class.java)) {
                    try {
                        try {
                            // The locale string is lowercased with the device default locale and
                            // then used for both feature sets.
                            val locale = FieldNumbers.resolveLocale(AppContextProvider.getContext())
                                .lowercase(Locale.getDefault())
                            // When the dense features come back null, nothing is predicted or
                            // cached.
                            val inputTokens = TextClassifierUtils.denseFeatures(locale, arg0)
                            val categoryTokens = TextClassifierUtils.textFeature(
                                arg1,
                                arg2.screenName,
                                locale
                            )
                            if (inputTokens != null) {
                                // Each feature set is wrapped in a one-element array, and only
                                // index 0 of the result is read. A null result skips caching.
                                val outputCategory = ModelRunner.predict(
                                    2,
                                    arrayOf(inputTokens),
                                    arrayOf(categoryTokens)
                                )
                                if (outputCategory != null) {
                                    val category = outputCategory[0]
                                    // Every prediction is cached, "other" included; only
                                    // categories other than "other" go on to processPrediction.
                                    TextClassifierCache.savePrediction(arg3, category)
                                    if (category != "other") {
                                        TextClassifier.registeredSet
                                        TextClassifierUtils.processPrediction(category, arg1, inputTokens)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Failures while classifying are ignored.
                        }
                    } catch (th: Throwable) {
                        // Ordinary Exceptions are swallowed by the inner catch, so only Throwables
                        // that are not Exceptions, such as Errors, reach this catch and get
                        // reported to the crash guard.
                        CrashGuard.reportCrash(th, TextClassifier::class.java)
                    }
                }
            }

            // Type 3 looks up the transport backend by the context's backend name and queues a
            // task on the scheduler's executor. The callback receives an IllegalArgumentException
            // when the backend is missing, null on success, and any thrown exception otherwise.
            3 -> {
                arg0 as EventScheduler
                arg1 as TransportContext
                val backendName = arg1.backendName
                arg2 as TransportCallback
                arg3 as EventEncoder
                val logger = EventScheduler.logger
                try {
                    val transportBackend = arg0.backendRegistry.getBackend(backendName)
                    if (transportBackend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        arg2.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend wraps the given encoder, and the task receives the wrapped
                        // encoder rather than the original.
                        val encoder = (transportBackend as DefaultBackend).decorate(arg3)
                        val executor = arg0.executor
                        val task = ScheduledTask2(
                            arg0,
                            arg1,
                            encoder,
                            10
                        )
                        (executor as TaskRunner).execute(task)
                        // Success is reported as soon as the executor accepts the task, before the
                        // task runs.
                        arg2.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Errors here are logged as warnings and handed to the callback instead of
                    // propagating to the caller of run.
                    logger.warning("Error scheduling event ${e.message}")
                    arg2.onSchedule(e)
                }
            }

            // Type 4 installs the window callback and registers the runnable for the decor view's
            // next draw. peekDecorView does not create a decor view, so a window without one is
            // left unchanged.
            4 -> {
                arg0 as Window
                arg1 as Window.Callback
                arg2 as Runnable
                arg3 as BuildInfoProvider
                val decorView = arg0.peekDecorView()
                if (decorView != null) {
                    arg0.callback = arg1
                    FirstDrawDoneListener.registerForNextDraw(decorView, arg2, arg3)
                }
            }

            // Type 5 draws a view into a canvas, a screenshot going by its log message.
            5 -> {
                val view = arg0 as View
                val canvas = arg1 as Canvas
                val logger = arg2 as ILogger
                val latch = arg3 as CountDownLatch
                try {
                    view.draw(canvas)
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                } finally {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // whether drawing succeeds or throws.
                    latch.countDown()
                }
            }

            // Type 6 binds a preview and an analysis use case to the controller's lifecycle owner.
            // It does so only while that owner is still referenced, not destroyed, and arg1 is
            // still the active request, so a superseded request does nothing.
            6 -> {
                arg0 as CameraImageSource
                arg1 as SourceRequest
                val providerFuture = arg2 as ProviderFuture<*>
                val cameraConfig = arg3 as CameraConfig
                val lifecycleOwner = arg0.ownerRef.get() as LifecycleOwner?
                if (lifecycleOwner != null &&
                    lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                    arg0.activeRequest == arg1
                ) {
                    // get blocks until the provider future completes and, if the future failed,
                    // throws ExecutionException.
                    val cameraBinder = providerFuture.get() as CameraBinder?
                    arg0.provider = cameraBinder
                    // A front-facing config maps to 0 and any other to 1. The same value goes to
                    // the lenient filter and to the fallback filter.
                    val lensFacing = if (!cameraConfig.frontFacing) 1 else 0
                    val filters = LinkedHashSet<Any>()
                    try {
                        filters.add(LenientLensFacingCameraFilter(lensFacing))
                    } catch (e: ClassNotFoundException) {
                        r0.m(
                            "CameraXImageProcSrc",
                            "Failed to create LenientLensFacingCameraFilter, falling back to requireLensFacing(" +
                                lensFacing + ")",
                            e
                        )
                        Conditions.checkArgument("The specified lens facing is invalid.", lensFacing != -1)
                        filters.add(LensFacingFilter(lensFacing))
                    }
                    val lensSelector = LensSelector(filters)
                    val aspectRatio = cameraConfig.aspectRatio
                    SourceDefaults.config
                    // Only the first two aspect-ratio ordinals are accepted, with ordinal 0 giving
                    // option 0 and ordinal 1 giving option 1. Any other ordinal throws.
                    val ratioOption = when (FieldNumbers.ordinal(aspectRatio)) {
                        0 -> 0
                        1 -> 1
                        else -> throw UnexpectedValueException(13)
                    }
                    val previewConfig = PreviewBuilder(2).config
                    val aspectRatioKey = ImageOutputKeys.TARGET_ASPECT_RATIO
                    // The same ratio option is applied to the analysis config below, so both use
                    // cases target one aspect ratio.
                    previewConfig.insertOption(aspectRatioKey, ratioOption)
                    val windowManager = arg0.context.getSystemService("window") as? WindowManager
                    // Rotation 0 is used when there is no window manager or default display. The
                    // value is set as both the target and the app target rotation.
                    val rotation = windowManager?.defaultDisplay?.rotation ?: 0
                    previewConfig.insertOption(ImageOutputKeys.TARGET_ROTATION, rotation)
                    previewConfig.insertOption(ImageOutputKeys.APP_TARGET_ROTATION, rotation)
                    // The options are wrapped as an immutable bundle and validated before the
                    // preview use case is created from them.
                    val config = PreviewConfig(ImmutableOptions.from(previewConfig))
                    ConfigValidator.validate(config)
                    val preview = PreviewUseCase(config)
                    preview.surfaceExecutor = PreviewUseCase.defaultExecutor
                    // The surface provider is a task that carries the controller, the request and
                    // the lens selector.
                    preview.setSurfaceProvider(
                        ScheduledTask2(
                            arg0,
                            arg1,
                            lensSelector,
                            18
                        )
                    )
                    arg0.preview = preview
                    val analysisBuilder = AnalysisBuilder(21)
                    val analysisConfig = analysisBuilder.config as MutableConfig
                    analysisConfig.insertOption(AnalysisKeys.STRATEGY, 1)
                    analysisConfig.insertOption(aspectRatioKey, ratioOption)
                    val analysis = analysisBuilder.build()
                    arg0.analysis = analysis
                    val useCaseGroup = UseCaseGroupBuilder()
                    val useCases = useCaseGroup.useCases
                    useCases.add(preview)
                    useCases.add(analysis)
                    // The group holds the two use cases just added, so this check passes here.
                    Conditions.checkState("UseCase must not be empty.", !useCases.isEmpty())
                    val effects = useCaseGroup.effects
                    val iterator = effects.iterator()
                    // Binding goes ahead only when the group's effects list is empty; any effect
                    // leads to a throw.
                    if (iterator.hasNext()) {
                        throw io.sentry.D(iterator)
                    }
                    val core = cameraBinder!!.core
                    // The trace section is ended in finally even when the mode check or the bind
                    // throws.
                    Trace.beginSection(TraceTags.sectionName("CX:bindToLifecycle-UseCaseGroup"))
                    val boundCamera = try {
                        var operatingMode = 0
                        val cameraX = core.e as CameraXInstance?
                        if (cameraX != null) {
                            val runtime = cameraX.runtime
                                ?: throw IllegalStateException("CameraX not initialized yet.")
                            operatingMode = runtime.coordinator.operatingMode()
                        }
                        // The operating mode stays 0 when no CameraX instance is set. Only mode 2
                        // is refused, and the message tells the caller to unbind all first.
                        if (operatingMode == 2) {
                            throw UnsupportedOperationException(
                                "bindToLifecycle for single camera is not supported in concurrent camera mode, " +
                                    "call unbindAll() first."
                            )
                        }
                        // The try expression's value, the result of the last call, becomes the
                        // bound camera.
                        d_2.b(core, 1)
                        d_2.c(core, lifecycleOwner, lensSelector, UseCaseBundle(useCases, effects))
                    } finally {
                        Trace.endSection()
                    }
                    val stateData = (boundCamera.info() as CameraInfoWrapper).delegate.stateData()
                    // State updates from the bound camera are observed with the same lifecycle
                    // owner and passed through an adapter to a callback built on the controller.
                    stateData.observe(
                        lifecycleOwner,
                        ObserverAdapter(
                            1,
                            SourceCallback(
                                arg0,
                                29
                            )
                        )
                    )
                    // The camera is stored last, after the provider, preview and analysis, so it
                    // is only set when binding completes without throwing.
                    arg0.camera = boundCamera
                }
            }

            // Type 7 writes a session's user id, key data and entries, each only when present: the
            // id when the reference holds one, key data when the map is non-empty, and entries
            // when the list is non-empty.
            7 -> {
                arg0 as UserMetadata
                val str = arg1 as String
                @Suppress("UNCHECKED_CAST")
                val completedInvocationGroups = arg2 as Map<String, List<String>>
                @Suppress("UNCHECKED_CAST")
                val shards = arg3 as List<String>
                val store = arg0.store as MetaDataStore
                if ((arg0.userIdRef as AtomicMarkableReference<*>).reference != null) {
                    val userId = (arg0.userIdRef as AtomicMarkableReference<*>).reference as String
                    // The user id goes to the session's user-data file as a JSON object with the
                    // single key userId, such as {"userId":"u1"}.
                    val userDataFile = store.fileStore.getSessionFile(
                        str,
                        "user-data"
                    )
                    var fileWriter: BufferedWriter? = null
                    try {
                        val userMetaData = JSONObject()
                        userMetaData.put(
                            "userId",
                            userId
                        )
                        val userData = userMetaData.toString()
                        fileWriter = BufferedWriter(
                            OutputStreamWriter(
                                SentryFileOutputStream.Factory.create(
                                    FileOutputStream(userDataFile),
                                    userDataFile
                                ),
                                MetaDataStore.charset
                            )
                        )
                        fileWriter.write(userData)
                        fileWriter.flush()
                    } catch (e: Exception) {
                        // A failure to serialize or write is logged and not rethrown, so the key
                        // data and entries below are still written.
                        r0.m(
                            "FirebaseCrashlytics",
                            "Error serializing user metadata.",
                            e
                        )
                    } finally {
                        // The writer is passed to closeOrLog in finally; it is still null if the
                        // file could not be opened.
                        Closeables.closeOrLog(
                            fileWriter,
                            "Failed to close user metadata file."
                        )
                    }
                }
                if (completedInvocationGroups.isNotEmpty()) {
                    store.writeKeyData(
                        str,
                        completedInvocationGroups,
                        false
                    )
                }
                if (shards.isNotEmpty()) {
                    store.writeEntries(
                        str,
                        shards
                    )
                }
            }

            // Type 8 sends a billing query through reflection. A proxy implements the listener
            // interface, and each method call on it goes to a ListenerHandler built with mode 0
            // and the runnable.
            8 -> {
                arg0 as LegacyBillingWrapper
                val runnable = arg1 as Runnable
                arg2 as BillingQueryType
                arg3 as ArrayList<*>
                if (!CrashGuard.isTracked(LegacyBillingWrapper::class.java)) {
                    try {
                        val listenerClass = arg0.listenerClass
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerHandler(
                                arg0,
                                runnable,
                                0
                            )
                        )
                        val eventListener = arg0.paramsBuilder.build(
                            arg2,
                            arg3
                        )
                        val clientClass = arg0.clientClass
                        val queryMethod = arg0.queryMethod
                        var client: Any? = null
                        // Reading the client is guarded on its own: if the wrapper is tracked or
                        // the read throws, client stays null and the query is still invoked with
                        // null.
                        if (!CrashGuard.isTracked(arg0)) {
                            try {
                                client = arg0.client
                            } catch (th: Throwable) {
                                CrashGuard.reportCrash(th, arg0)
                            }
                        }
                        ReflectionHelper.invokeMethod(
                            clientClass,
                            queryMethod,
                            client,
                            eventListener,
                            listener
                        )
                    } catch (th2: Throwable) {
                        // Any Throwable from building the proxy or the params, or from the
                        // reflective call, is reported against the wrapper class and not rethrown.
                        CrashGuard.reportCrash(th2, LegacyBillingWrapper::class.java)
                    }
                }
            }

            // Type 9 works like type 8 with three differences: the runnable is wrapped in an
            // array, ListenerHandler gets mode 1, and no query is made when buildParams returns
            // null.
            9 -> {
                arg0 as BillingWrapper
                val runnable2 = arg1 as Runnable
                arg2 as BillingQueryType
                arg3 as ArrayList<*>
                if (!CrashGuard.isTracked(BillingWrapper::class.java)) {
                    try {
                        val listenerClass = arg0.listenerClass
                        val listener2 = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerHandler(
                                arg0,
                                arrayOf<Any>(runnable2),
                                1
                            )
                        )
                        arg0.buildParams(arg2, arg3)?.let { eventListener2 ->
                            val clientClass = arg0.clientClass
                            val queryMethod = arg0.queryMethod
                            var client: Any? = null
                            if (!CrashGuard.isTracked(arg0)) {
                                try {
                                    client = arg0.client
                                } catch (th: Throwable) {
                                    CrashGuard.reportCrash(th, arg0)
                                }
                            }
                            ReflectionHelper.invokeMethod(
                                clientClass,
                                queryMethod,
                                client,
                                eventListener2,
                                listener2
                            )
                        }
                    } catch (th3: Throwable) {
                        CrashGuard.reportCrash(th3, BillingWrapper::class.java)
                    }
                }
            }

            // Types 10 and 11 and the fallback branch each forward one capture event, completed,
            // progressed or failed, to the forwarder's wrapped callback on this thread.
            10 -> {
                arg0 as CaptureCallbackForwarder
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val result = arg3 as TotalCaptureResult
                (arg0.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureCompleted(
                        session,
                        request,
                        result
                    )
            }

            11 -> {
                arg0 as CaptureCallbackForwarder
                val session2 = arg1 as CameraCaptureSession
                val request2 = arg2 as CaptureRequest
                // Partial results are forwarded as they arrive; arg3 only has to be a
                // CaptureResult here, not a total one.
                val result2 = arg3 as CaptureResult
                (arg0.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureProgressed(
                        session2,
                        request2,
                        result2
                    )
            }

            else -> {
                // Every type code not matched above lands here, so an unknown code used with other
                // arguments fails on this cast.
                arg0 as CaptureCallbackForwarder
                val session3 = arg1 as CameraCaptureSession
                val request3 = arg2 as CaptureRequest
                val failure = arg3 as CaptureFailure
                (arg0.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureFailed(
                        session3,
                        request3,
                        failure
                    )
            }
        }
    }
}
