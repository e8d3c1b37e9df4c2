package app.imaging

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import actionbar.ToolbarBar
import analytics.EventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import breadcrumbs.BreadcrumbRegistry
import callbacks.TaggedCallback
import camera.CameraImage
import camera.ImageCaptureFailure
import cameraconfig.ConfigOption
import cameraconfig.ConfigPriority
import cameraconfig.LockedState
import cameraconfig.OptionBundle
import cameraconfig.OptionConfig
import cameraconfig.ReadableOptions
import cameraconfig.ResultValue
import capture.ProcessingInput
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.belrorix.camerakit.internal.rx
import com.belrorix.camerakit.internal.xm_2
import app.events.ValueConsumer
import coroutines.CancellableWaiter
import coroutines.CoroutineLaunch
import coroutines.DispatcherSet
import coroutines.WaiterContinuation
import crashreport.BreadcrumbSink
import crashreport.CrashController
import crashreport.CrashWriteTask
import crashreport.LogWriteTask
import crashreport.TaskWaiter
import diskcache.CacheEditor
import diskcache.CacheEntry
import diskcache.CacheIo
import diskcache.CacheSnapshot
import diskcache.ImageDiskCache
import eventlog.EventLogger
import eventsettings.EventSettings
import exifio.ExifStreamReader
import futures.ResultSink
import imagecache.DiskCacheLoader
import images.ImageKind
import images.ImageType
import images.LoadedImage
import imageutil.ExifData
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.SentryAttributeType
import io.sentry.SentryLevel
import io.sentry.SentryLogEvent
import io.sentry.SentryLogLevel
import io.sentry.SentryOptions
import io.sentry.SpanId
import io.sentry.c4_2
import io.sentry.k5_2
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryStackFrame
import io.sentry.z3_2
import items.ItemActions
import items.SaveItemBlock
import itemmodel.Item
import `j$`.util.DesugarCollections
import `j$`.util.Objects
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.Buffer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import jose.SignatureHeader
import jpeg.JpegEncoder
import jpegerror.EncodeFailure
import keyboard.ShowKeyboardRunnable
import lazyinit.LazyFactory
import lazyvalue.LazyValue
import lazyvalue.UnitValue
import listener.ProgressListener
import logparams.LogParameters
import measurement.FetchCallback
import measurement.FetchHandler
import menu.ActionMenu
import menu.MenuCallback
import org.json.JSONException
import org.json.JSONObject
import outcome.OutcomeListener
import packet.ImagePacket
import quirklist.QuirkList
import quirks.JpegQuirks
import ranges.StepRange
import results.ResultFactory
import sources.SourceConfig
import stringutil.IndexedKeys
import textutil.TextJoin
import threading.ThreadGuard
import validation.Checks
import waiters.WaiterQueue

open class DelegateHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ValueConsumer,
    c4_2,
    k5_2,
    io.sentry.logger.a_2,
    MenuCallback,
    ReadableOptions,
    ProgressListener,
    EventReceiver,
    BreadcrumbRegistry,
    OnCompleteListener<Any?>,
    OutcomeListener,
    FetchCallback {

    constructor(androidContext: Context, kindId: Int) : this(null, kindId) {
        target = when (kindId) {
            21 -> EventLogger(androidContext, null)
            else -> LazyFactory.create(DiskCacheLoader(this, androidContext))
        }
    }

    constructor(source: SourceConfig) : this(null, 18) {
        Checks.notNull(source)
        target = source
    }

    constructor(androidContext: Context, id: String?) : this(EventLogger(androidContext, id), 21)

    constructor(tag: Int) : this(null, tag) {
        when (tag) {
            3 -> target = Collections.EMPTY_SET
            11 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            12 -> target = LockedState(Any())
            22 -> {}
            else -> target = WaiterQueue(arrayOfNulls<PendingRequest>(16))
        }
    }

    constructor(replay: io.sentry.android.replay.d_2?, next: k5_2?) : this(next, 6)

    constructor(quirks: QuirkList?) : this(JpegQuirks(quirks), 10)

    override fun getFlowState(option: ConfigOption?): Any? = io.sentry.u(this, option)

    override fun fetchWithState(option: ConfigOption?, defaultValue: Any?): Any? = io.sentry.v(this, option, defaultValue)

    override fun configureScope(callback: TaggedCallback?) {
        io.sentry.b(this, callback)
    }

    override fun onRateChanged(rate: Int) {}

    override fun recordError(error: Throwable?) {
        (target as ResultSink).setException(error)
    }

    override fun onMenuPrepared(handler: BreadcrumbSink?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun collectTags(option: ConfigOption?): Set<*>? = io.sentry.g(this, option)

    override fun onLevelChanged(value: Int) {}

    override fun W(logger: ILogger?, path: String?): Boolean = io.sentry.n(logger, path)

    override fun isEnabledFor(option: ConfigOption?): Boolean = io.sentry.a(this, option)

    override fun onProgressChanged(status: Int, progressPercent: Float) {}

    override fun reportNativeCrash(
        message: String?,
        level: Int,
        throwable: Throwable?,
        frameNames: ByteArray?,
        stackTrace: Map<*, *>?,
    ) {
        (target as FetchHandler).onFetched(message, level, throwable, frameNames, stackTrace)
    }

    override fun recordAnalyticsEvent(eventName: String?, params: Bundle?) {
        val handler = target as BreadcrumbSink?
        if (handler != null) {
            try {
                val message = "\$A\$:" + serializeEvent(eventName, params!!)
                val core = handler.core
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, timestamp, message, 0))
            } catch (e: JSONException) {
                io.sentry.android.core.r0.m(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null,
                )
            }
        }
    }

    override fun onValue(value: Any?) {
        val item = value as Item
        val repository = (target as ItemActions).repository
        CoroutineLaunch.launch(
            CoroutineLaunch.scopeOf(DispatcherSet.DEFAULT),
            null,
            SaveItemBlock(item, repository, null, 0),
            3,
        )
    }

    override fun onMenuOpened(menu: ActionMenu) {
        val bar = target as ToolbarBar
        val callback = bar.windowCallback
        if (bar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun d(level: SentryLogLevel?, params: LogParameters?, message: String?, vararg args: Any?) {
        val scopes = target as z3_2
        val options = scopes.j()
        val scopeView = scopes.e
        try {
            if (!scopes.isEnabled()) {
                options.getLogger().i(SentryLevel.WARNING, "Instance is disabled and this 'logger' call is a no-op.")
                return
            }
            if (!options.getLogs().a) {
                options.getLogger().i(SentryLevel.WARNING, "Sentry Log is disabled and this 'logger' call is a no-op.")
                return
            }
            if (message != null) {
                val timestamp = options.getDateProvider().a()
                val body = if (args.size != 0) {
                    try {
                        String.format(message, *args)
                    } catch (e: Throwable) {
                        scopes.j().getLogger().e(SentryLevel.ERROR, "Error while running log through String.format", e)
                        message
                    }
                } else {
                    message
                }
                val propagation = scopeView.propagation()
                val span = scopeView.activeSpan()
                if (span == null) {
                    scopeView.configure(TaggedCallback(20, scopeView, options))
                }
                val traceId = if (span == null) propagation.first as SentryId else span.s().a
                val spanId = if (span == null) propagation.second as SpanId else span.s().b
                val event = SentryLogEvent(traceId, timestamp.d() / 1E9, body, level)
                event.f = buildLogAttributes(params, message, spanId, *args)
                event.e = level!!.getSeverityNumber()
                scopeView.client().captureLog(event, scopeView)
            }
        } catch (e: Throwable) {
            options.getLogger().e(SentryLevel.ERROR, "Error while capturing log event", e)
        }
    }

    fun onSessionEvent(flags: Int, evt: NodeInfo?, message: String?, extras: Bundle?) {}

    fun cancelRequests(reason: CancellationException?) {
        val queue = target as WaiterQueue
        val count = queue.size
        val waiters = arrayOfNulls<CancellableWaiter>(count)
        for (j in 0 until count) {
            waiters[j] = (queue.items[j] as PendingRequest).continuation
        }
        for (k in 0 until count) {
            waiters[k]!!.cancel(reason)
        }
        if (queue.size != 0) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    fun getCallbackOrNull(transition: Int): NodeInfo? {
        return null
    }

    override fun getDefaultValue(): OptionConfig = OptionBundle.EMPTY

    fun buildLogAttributes(
        params: LogParameters?,
        message: String?,
        spanId: SpanId?,
        vararg args: Any?,
    ): HashMap<String, io.sentry.protocol.l_2> {
        val scopes = target as z3_2
        val attrs = HashMap<String, io.sentry.protocol.l_2>()
        attrs["sentry.origin"] = io.sentry.protocol.l_2(SentryAttributeType.STRING, params!!.origin as Any?)
        var i = 0
        for (p in args) {
            val ptype = when (p) {
                is Boolean -> SentryAttributeType.BOOLEAN
                is Int -> SentryAttributeType.INTEGER
                is Number -> SentryAttributeType.DOUBLE
                else -> SentryAttributeType.STRING
            }
            attrs[IndexedKeys.append(i, "sentry.message.parameter.")] = io.sentry.protocol.l_2(ptype, p)
            i++
        }
        if (i > 0 && attrs["sentry.message.template"] == null) {
            attrs["sentry.message.template"] = io.sentry.protocol.l_2(SentryAttributeType.STRING, message as Any?)
        }
        val sdkVersion = scopes.j().getSdkVersion()
        if (sdkVersion != null) {
            val sdkType = SentryAttributeType.STRING
            attrs["sentry.sdk.name"] = io.sentry.protocol.l_2(sdkType, sdkVersion.a as Any?)
            attrs["sentry.sdk.version"] = io.sentry.protocol.l_2(sdkVersion.b, sdkType.apiName())
        }
        val environment = scopes.j().getEnvironment()
        if (environment != null) {
            attrs["sentry.environment"] = io.sentry.protocol.l_2(SentryAttributeType.STRING, environment as Any?)
        }
        val replayId = scopes.e.replayId()
        val emptyId = SentryId.b
        if (emptyId != replayId) {
            attrs["sentry.replay_id"] = io.sentry.protocol.l_2(SentryAttributeType.STRING, replayId.toString() as Any?)
        } else {
            val sessionReplayId = scopes.j().getReplayController().f()
            if (emptyId != sessionReplayId) {
                attrs["sentry.replay_id"] =
                    io.sentry.protocol.l_2(SentryAttributeType.STRING, sessionReplayId.toString() as Any?)
                attrs["sentry._internal.replay_is_buffering"] =
                    io.sentry.protocol.l_2(SentryAttributeType.BOOLEAN, true)
            }
        }
        val release = scopes.j().getRelease()
        if (release != null) {
            attrs["sentry.release"] = io.sentry.protocol.l_2(SentryAttributeType.STRING, release as Any?)
        }
        val stringType = SentryAttributeType.STRING
        attrs["sentry.trace.parent_span_id"] = io.sentry.protocol.l_2(stringType, spanId)
        if (!io.sentry.util.g_2.a) {
            val options = scopes.j()
            val serverName = options.getServerName()
            if (serverName != null) {
                attrs["server.address"] = io.sentry.protocol.l_2(serverName, stringType.apiName())
            } else if (options.isAttachServerName()) {
                val hostnameCache = io.sentry.k0_2.a()
                if (hostnameCache.c < System.currentTimeMillis() && hostnameCache.d.compareAndSet(false, true)) {
                    hostnameCache.b()
                }
                val hostname = hostnameCache.b
                if (hostname != null) {
                    attrs["server.address"] = io.sentry.protocol.l_2(hostname, stringType.apiName())
                }
            }
        }
        val user = scopes.e.user()
        if (user == null) {
            val distinctId = scopes.j().getDistinctId()
            if (distinctId != null) {
                attrs["user.id"] = io.sentry.protocol.l_2(distinctId, stringType.apiName())
                return attrs
            }
        } else {
            val id = user.b
            if (id != null) {
                attrs["user.id"] = io.sentry.protocol.l_2(id, stringType.apiName())
            }
            val name = user.c
            if (name != null) {
                attrs["user.name"] = io.sentry.protocol.l_2(name, stringType.apiName())
            }
            val email = user.a
            if (email != null) {
                attrs["user.email"] = io.sentry.protocol.l_2(email, stringType.apiName())
            }
        }
        return attrs
    }

    fun processBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?): Breadcrumb? {
        var result: Breadcrumb? = breadcrumb
        val next = target as k5_2?
        if (next != null) {
            result = (next as DelegateHolder).processBreadcrumb(breadcrumb, hint)
        }
        if (result != null) {
            if (result.e != "http" && result.X != "http") {
                return result
            }
            hint!!.b("sentry:replayNetworkDetails")
        }
        return result
    }

    fun getFallbackCallback(transition: Int): NodeInfo? {
        return null
    }

    fun verifyNoValue() {
        if ((getDefaultValue() as OptionBundle).fetchWithState(ReadableOptions.TARGET_OPTION, null) != null) {
            throw ClassCastException()
        }
    }

    fun toStackFrames(elements: Array<StackTraceElement?>?, includeSentryFrames: Boolean): ArrayList<SentryStackFrame>? {
        if (elements != null && elements.size > 0) {
            val frames = ArrayList<SentryStackFrame>()
            for (element in elements) {
                if (element != null) {
                    val className = element.className
                    if (includeSentryFrames || !className.startsWith("io.sentry.") ||
                        className.startsWith("io.sentry.samples.") || className.startsWith("io.sentry.mobile.")
                    ) {
                        val frame = SentryStackFrame()
                        frame.r0 = isInApp(className)
                        frame.f = className
                        frame.e = element.methodName
                        frame.d = element.fileName
                        if (element.lineNumber >= 0) {
                            frame.X = element.lineNumber
                        }
                        frame.t0 = element.isNativeMethod
                        frames.add(frame)
                        if (frames.size >= 100) {
                            break
                        }
                    }
                }
            }
            Collections.reverse(frames)
            return frames
        }
        return null
    }

    override fun fetchSnapshot(option: ConfigOption?): ConfigPriority? = io.sentry.e(this, option)

    fun isSupportedEncoding(header: SignatureHeader): Boolean {
        val critical = header.criticalParams ?: return true
        @Suppress("UNCHECKED_CAST")
        for (param in critical as Set<String>) {
            if (Collections.singleton("b64").contains(param) ||
                DesugarCollections.unmodifiableSet(target as Set<Any?>).contains(param)
            ) {
                continue
            }
            return false
        }
        return true
    }

    override fun getKeys(): Set<*>? = io.sentry.s(this)

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun isInApp(className: String?): Boolean? {
        val options = target as SentryOptions
        if (className != null && !className.isEmpty()) {
            for (prefix in options.getInAppIncludes()) {
                if (className.startsWith(prefix)) {
                    return true
                }
            }
            for (prefix in options.getInAppExcludes()) {
                if (className.startsWith(prefix)) {
                    return false
                }
            }
            return null
        }
        return true
    }

    override fun onComplete(task: Task<Any?>) {
        val continuation = target as WaiterContinuation
        val taskException = task.exception
        if (taskException == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(ResultFactory.failure(taskException))
    }

    override fun onSuccess(value: Any?) {
        val sink = target as ResultSink
        try {
            sink.set(value)
        } catch (th2: Throwable) {
            sink.setException(th2)
        }
    }

    override fun fetchSnapshotWithDefault(option: ConfigOption?, priority: ConfigPriority?): Any? =
        io.sentry.w(this, option, priority)

    fun logAnalyticsEvent(eventType: String?, params: Bundle?) {
        if (EventSettings.isEnabled()) {
            (target as EventLogger).logEvent(eventType, params)
        }
    }

    fun handleUncaughtException(settings: rx, thread: Thread, error: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadGuard.check()
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.workers.common.submitTask(
                CrashWriteTask(controller, currentTimeMillis, error, thread, settings),
            )
            try {
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                io.sentry.android.core.r0.d(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null,
                )
            } catch (e: Exception) {
                io.sentry.android.core.r0.d("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun onCommand(command: Int, button: Int, arguments: Bundle?): Boolean = false

    fun toJpegPacket(input: ProcessingInput, format: Int): ImagePacket {
        val packet = input.packet
        val quirks = target as JpegQuirks
        val image = packet.data as CameraImage
        val quirk = quirks.quirk as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer = image.getPlanes()[0].getBuffer()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            var searchPos = 2
            var markerPos = 2
            // Walks the JPEG segments; if start-of-scan is not reached, the data is cut at a second start-of-image marker
            while (true) {
                if (markerPos + 4 <= capacity && bytes[markerPos].toInt() == -1) {
                    if (bytes[markerPos + 1].toInt() != -38) {
                        markerPos += (((bytes[markerPos + 2].toInt() and 0xff) shl 8) or
                            (bytes[markerPos + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    while (true) {
                        val next = searchPos + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchPos].toInt() == -1 && bytes[next].toInt() == -40) {
                            start = searchPos
                            break
                        }
                        searchPos = next
                    }
                    if (start == -1) {
                        break
                    }
                }
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = image.getPlanes()[0].getBuffer()
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        Objects.requireNonNull(exif)
        return ImagePacket(
            bytes,
            exif,
            format,
            packet.size,
            packet.cropRect,
            packet.rotationDegrees,
            packet.sensorToBufferTransform,
            packet.captureResult,
        )
    }

    override fun onMenuItemSelected(menu: ActionMenu?, item: MenuItem?): Boolean {
        return false
    }

    override fun toString(): String = when (kind) {
        13 -> {
            val text = "Value: " + (target as ResultValue?)
            "[Result: <$text>]"
        }
        else -> super.toString()
    }

    fun putToDiskCache(key: String, image: LoadedImage) {
        val encodedKey = key.hashCode().toString()
        var editor: CacheEditor? = null
        var present = false
        var snapshot: CacheSnapshot? = null
        try {
            val cache = (target as LazyValue<*>).getValue() as ImageDiskCache?
            snapshot = if (cache != null) cache.get(key.hashCode().toString()) else null
            present = snapshot != null
        } catch (e: IOException) {
            io.sentry.android.core.r0.d("stripe_image_disk_cache", "error reading from cache", e)
            present = false
            snapshot = null
        }
        snapshot?.close()
        if (!present) {
            try {
                val cache = (target as LazyValue<*>).getValue() as ImageDiskCache?
                if (cache != null) {
                    editor = cache.edit(encodedKey)
                }
                if (editor != null) {
                    if (writeEntry(image, editor, image.type)) {
                        val flushCache = (target as LazyValue<*>).getValue() as ImageDiskCache?
                        if (flushCache != null) {
                            synchronized(flushCache) {
                                if (flushCache.journalWriter == null) {
                                    throw IllegalStateException("cache is closed")
                                }
                                flushCache.trimToSize()
                                flushCache.journalWriter.flush()
                            }
                        }
                        val owner = editor.owner as ImageDiskCache
                        if (editor.hasErrors) {
                            ImageDiskCache.completeEdit(owner, editor, false)
                            owner.remove((editor.entry as CacheEntry).key)
                        } else {
                            ImageDiskCache.completeEdit(owner, editor, true)
                        }
                    } else {
                        editor.abort()
                        io.sentry.android.core.r0.c(
                            "stripe_image_disk_cache",
                            "ERROR on: image put on disk cache " + encodedKey,
                        )
                    }
                }
            } catch (e: IOException) {
                io.sentry.android.core.r0.c("stripe_image_disk_cache", "ERROR on: image put on disk cache " + encodedKey)
                if (editor != null) {
                    try {
                        editor.abort()
                    } catch (e2: Throwable) {
                        ResultFactory.failure(e2)
                    }
                }
            }
        }
    }

    fun resumeAllWaiters() {
        val queue = target as WaiterQueue
        var i = 0
        val last = StepRange(0, queue.size - 1, 1).last
        if (last >= 0) {
            while (true) {
                (queue.items[i] as PendingRequest).continuation.resumeWith(UnitValue.INSTANCE)
                if (i == last) {
                    break
                }
                i++
            }
        }
        queue.clear()
    }

    override fun x(scopes: io.sentry.b1_2?, options: SentryOptions?): xm_2? {
        g5_2.H(scopes, "Scopes are required")
        g5_2.H(options, "SentryOptions is required")
        val cacheDirPath = (target as io.sentry.android.core.n_2).a.getCacheDirPath()
        if (cacheDirPath != null && io.sentry.n(options!!.getLogger(), cacheDirPath)) {
            val sender = io.sentry.b0_2(
                scopes, options.getSerializer(), options.getLogger(),
                options.getFlushTimeoutMillis(), options.getMaxQueueSize(),
            )
            val logger = options.getLogger()
            val file = File(cacheDirPath)
            return xm_2(logger, cacheDirPath, sender, file, 3)
        }
        options!!.getLogger().i(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    fun showKeyboard() {
        val anchor = target as View?
        if (anchor != null) {
            var view: View?
            if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
                view = anchor.rootView.findFocus()
            } else {
                anchor.requestFocus()
                view = anchor
            }
            if (view == null) {
                view = anchor.rootView.findViewById<View>(android.R.id.content)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(ShowKeyboardRunnable(view, 0))
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(ImageCaptureFailure::class)
        fun encodeYuvToJpeg(input: ProcessingInput): ImagePacket {
            val packet = input.packet
            val image = packet.data as CameraImage
            val cropRect = packet.cropRect
            val bytes: ByteArray
            try {
                bytes = JpegEncoder.encodeYuv(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: EncodeFailure) {
                throw ImageCaptureFailure("Failed to encode the image to JPEG.", e)
            }
            val exif: ExifData
            try {
                val stream = ByteArrayInputStream(bytes)
                exif = ExifData(ExifStreamReader(stream))
            } catch (e: IOException) {
                throw ImageCaptureFailure("Failed to extract Exif from YUV-generated JPEG", e)
            }
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val matrix = Matrix(packet.sensorToBufferTransform)
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            return ImagePacket(bytes, exif, 256, size, rect, packet.rotationDegrees, matrix, packet.captureResult)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String?, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun writeEntry(image: LoadedImage, editor: CacheEditor, type: ImageKind): Boolean {
            val stream = BufferedOutputStream(editor.newOutputStream(0), 8192)
            val compressed: Boolean
            try {
                val value = image.type.getValue()
                val writer: Writer
                try {
                    writer = OutputStreamWriter(editor.newOutputStream(1), CacheIo.UTF_8)
                } catch (e: Throwable) {
                    CacheIo.closeQuietly(null)
                    throw e
                }
                try {
                    writer.write(value)
                } catch (e: Throwable) {
                    CacheIo.closeQuietly(writer)
                    throw e
                }
                CacheIo.closeQuietly(writer)
                val format = if (type == ImageType.Jpeg) {
                    Bitmap.CompressFormat.JPEG
                } else if (type == ImageType.Png) {
                    Bitmap.CompressFormat.PNG
                } else {
                    if (type != ImageType.Webp) {
                        throw IllegalArgumentException(TextJoin.concat("Unexpected image type: ", type.getValue()))
                    }
                    Bitmap.CompressFormat.WEBP
                }
                val bitmap = image.bitmap
                val quality = when (format) {
                    Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP -> 80
                    Bitmap.CompressFormat.PNG -> 100
                    else -> throw IllegalArgumentException("Unexpected compress format: " + format)
                }
                compressed = bitmap.compress(format, quality, stream)
            } catch (e: Throwable) {
                stream.close()
                throw e
            }
            stream.close()
            return compressed
        }
    }
}
