/*
 * A holder whose int tag a selects one of many unrelated behaviours, each working on the two
 * untyped slots b and c. Each constructor sets a tag and fills the slots with the objects that
 * tag's methods later cast back out. Calling a method on an instance built for another tag
 * therefore fails with a ClassCastException or reads the wrong object. The behaviours cover
 * loading Sentry debug-meta properties, correcting camera output size lists, opening camera2
 * capture sessions, running HTTP requests with retries, releasing per-key locks, and handling
 * task, future and decode callbacks. Companion helpers check session configs, collect output
 * surfaces and count groups.
 */
package io.sentry.internal.debugmeta

import address.AddressSchemaFactory
import address.AddressSchemas
import address.CountrySpec
import address.AddressDetails
import address.FieldSpec
import address.AddressFieldType
import address.NameType
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.os.SystemClock
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import bridge.DualNodeBinding
import cameracore.CameraController
import cameracore.CameraUtil
import cameracore.CaptureSessionHandle
import cameracompat.HandlerWrapper
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.belrorix.camerakit.internal.u92
import com.useinsider.insider.e0_2
import com.useinsider.insider.h_2
import com.useinsider.insider.m0_2
import com.useinsider.insider.o_2
import com.useinsider.insider.u0_2
import com.useinsider.insider.v_2
import compat.CameraKey
import config.ClientComponents
import config.ClientSettings
import config.Defaults
import containers.Slots
import kotlin.coroutines.CoroutineContext
import decode.DecodeListener
import deferred.Lazies
import cameraaccess.CameraAccessFailure
import device.SessionCallbackAdapter
import android.content.DialogInterface
import app.reporting.ErrorReporter
import factories.TaggedComponent
import factory.InstanceFactory
import flows.ObservableState
import com.google.common.util.concurrent.FutureCallback
import helpers.ResponseUtil
import holder.NodeBinding
import io.sentry.ILogger
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryLevel
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.t3_2
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.security.KeyFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.HashMap
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import app.events.ToggleCallbacks
import io.sentry.util.ClassLoaderUtils
import locks.KeyLock
import logging.CameraLogger
import com.android.volley.Cache
import com.android.volley.ClientError
import com.android.volley.NoConnectionError
import com.android.volley.Request
import net.HttpLog
import com.android.volley.ServerError
import com.android.volley.NetworkError
import net.NetworkResult
import com.android.volley.VolleyError
import com.android.volley.TimeoutError
import nodes.NodePath
import nodes.NodeTree
import pending.PendingTaskRegistry
import pool.ObjectPool
import processing.DualOutputNode
import processing.ProcessedSurface
import processing.ProcessorOutput
import processing.SingleOutputNode
import provider.ValueSource
import providers.ContextFunction
import quirks.QuirkRegistry
import requests.PendingRequestRegistry
import response.ResponseData
import sessionconfig.OutputConfig
import sessionconfig.SessionConfig
import state.Event
import state.EventProcessor
import state.EventQueue
import checks.Checks
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import support.ByteWindow
import support.InitializationException
import support.Resettable
import targets.TargetNames
import tracking.EventLog
import transport.HttpTransport
import workers.WorkQueue

/** Holds two values and runs the behaviour selected by [a]. */
class c_2 :
    a_2,
    Resettable,
    m0_2,
    DecodeListener,
    OnCompleteListener<Any?>,
    FutureCallback<Any?>,
    InstanceFactory<Any?>,
    EventProcessor {

    /** Selects which behaviour this instance has. */
    @JvmField
    val a: Int

    /**
     * First slot. Its type depends on a, for example an ILogger for tag 0, an ArrayList<String>
     * for tag 18 and an HttpTransport for tag 15.
     */
    @JvmField
    var b: Any? = null

    /**
     * Second slot, typed by a in the same way as b. The three-argument constructor fills it from
     * its third argument, but the four-argument constructor fills it from its second.
     */
    @JvmField
    var c: Any? = null

    /**
     * Builds default slot contents for tags 6, 24, 26 and 29. Every other tag gets two empty
     * SparseIntArrays, and i() later clears the first of them.
     */
    constructor(tag: Int) {
        this.a = tag
        when (tag) {
            6 -> {
                b = AddressSchemaFactory.create(
                    "ZZ",
                    listOf(
                        FieldSpec(AddressFieldType.AddressLine1, true, null),
                        FieldSpec(AddressFieldType.AddressLine2, false, null),
                        FieldSpec(AddressFieldType.Locality, true, AddressDetails(false, NameType.City)),
                    ),
                )
                // Converts every country entry of AddressSchemas.byCountry into a schema built
                // from that entry's own fields, keeping the same keys.
                c = (AddressSchemas.byCountry as Map<String, CountrySpec>).mapValues { (key, value) ->
                    AddressSchemaFactory.create(key, value.fields())
                }
            }
            24 -> {
                // Tag 24 keeps the key-to-lock map and the pool that n() uses. Entries whose count
                // drops to zero are offered back to this pool.
                b = HashMap<Any?, Any?>()
                c = ObjectPool(1)
            }
            26 -> {
                b = TaggedComponent(6)
                c = Slots(16)
            }
            29 -> {
                // Tag 29 keeps the queue that process() feeds.
                b = EventQueue()
                c = com.bumptech.glide.f_2.E(false)
            }
            else -> {
                b = SparseIntArray()
                c = SparseIntArray()
            }
        }
    }

    /**
     * Stores primary in c and secondary in b, the reverse order of the three-argument constructor.
     */
    constructor(tag: Int, primary: Any?, secondary: Any?, extra: Boolean) {
        this.a = tag
        this.c = primary
        this.b = secondary
    }

    /**
     * General constructor used by the callback tags. Examples are 8 for the task registry, 22 and
     * 23 for the surface nodes, and the camera-session case of onSuccess.
     */
    constructor(tag: Int, primary: Any?, secondary: Any?) {
        this.a = tag
        this.b = primary
        this.c = secondary
    }

    /**
     * Tag 18 supports toString(). The target passes Checks.check before it is stored, and c()
     * appends entries to the list in b.
     */
    constructor(target: Any?) {
        a = 18
        Checks.check(target)
        c = target
        b = ArrayList<String>()
    }

    /**
     * Tag 21 stores the coroutine context and a lazily computed value produced by ContextFunction
     * over the context.
     */
    constructor(context: Context, workContext: CoroutineContext) {
        a = 21
        b = workContext
        c = Lazies.of(ContextFunction(context, 5))
    }

    /**
     * Tag 17 needs an "EC" KeyFactory. A lookup failure is first reported through the error
     * reporter and then rethrown as InitializationException, so construction fails instead of
     * leaving c unset.
     */
    constructor(errorReporter: ErrorReporter) {
        a = 17
        b = errorReporter
        c = runCatching { KeyFactory.getInstance("EC") }
            .onFailure { (b as ErrorReporter).report(it) }
            .getOrElse { throw InitializationException(it) }
    }

    /**
     * Tag 0 backs d(). The class loader of this class is passed to ClassLoaderUtils, which
     * supplies a default when it is null.
     */
    constructor(logger: ILogger?) {
        a = 0
        val classLoader = c_2::class.java.classLoader
        b = logger
        c = ClassLoaderUtils.classLoaderOrDefault(classLoader)
    }

    /**
     * Tag 4 pairs a new WorkQueue(6) with the given dispatcher.
     */
    constructor(ioDispatcher: CoroutineContext) {
        a = 4
        b = WorkQueue(6)
        c = ioDispatcher
    }

    /**
     * Tag 14 starts its path list with a single NodePath for the tree, built with the index array
     * [1].
     */
    constructor(tree: NodeTree?) {
        a = 14
        b = tree
        val paths = ArrayList<Any?>()
        c = paths
        paths.add(NodePath(tree, intArrayOf(1)))
    }

    /**
     * Tag 11 holds an envelope header and its items. Both are passed to g5_2.H with their own
     * message before being stored.
     */
    constructor(header: SentryEnvelopeHeader?, items: List<SentryEnvelopeItem>?) {
        a = 11
        g5_2.H(header, "SentryEnvelopeHeader is required.")
        b = header
        g5_2.H(items, "SentryEnvelope items are required.")
        c = items
    }

    /**
     * Tag 28 backs g(), which reads the handler from params when it creates the session.
     */
    constructor(camera: CameraDevice, params: HandlerWrapper?) {
        a = 28
        b = camera
        c = params
    }

    /**
     * Tag 3 backs e(). b holds the registered extra-size quirk, or null when none is registered,
     * and c wraps the camera id for the exclusion lookup.
     */
    constructor(cameraId: String?) {
        a = 3
        b = QuirkRegistry.current.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        c = CameraKey(cameraId, 0)
    }

    /**
     * Another tag-11 form: it builds the header itself from the id and SDK version and wraps the
     * single item in a list of capacity 1.
     */
    constructor(eventId: SentryId?, sdkVersion: SdkVersion?, item: SentryEnvelopeItem?) {
        a = 11
        b = SentryEnvelopeHeader(eventId, sdkVersion, null)
        val items = ArrayList<SentryEnvelopeItem?>(1)
        items.add(item)
        c = items
    }

    /**
     * Tag 10 simply holds two byte arrays.
     */
    constructor(first: ByteArray, second: ByteArray) {
        a = 10
        b = first
        c = second
    }

    /**
     * Tag 15 backs m(). The ResponseData in c is handed to ResponseUtil.readBytes for every
     * response body.
     */
    constructor(transport: HttpTransport?) {
        a = 15
        val buffer = ResponseData()
        b = transport
        c = buffer
    }

    /**
     * Only tag 18 formats its own text, as the target's simple class name followed by the
     * collected entries in braces. For example, entries "w=3" and "h=4" on a Size target give
     * "Size{w=3, h=4}".
     */
    override fun toString(): String = when (a) {
        18 -> {
            buildString(100) {
                append(c!!::class.java.simpleName)
                append('{')
                val parts = b as ArrayList<String>
                val size = parts.size
                for (index in 0 until size) {
                    append(parts[index])
                    // The separator is written only between entries, so there is no trailing ", ",
                    // and an empty list gives "Name{}".
                    if (index < size - 1) {
                        append(", ")
                    }
                }
                append('}')
            }
        }
        else -> super.toString()
    }

    /**
     * Completion for tag 8 removes this instance's completion source from the registry's pending
     * set while holding the registry's lock.
     */
    private fun j(task: Task<*>) {
        val manager = b as PendingTaskRegistry

        val source = c as TaskCompletionSource<*>

        synchronized(manager.lock) {
            manager.pendingSources.remove(source)
        }
    }

    /**
     * Tag 8 expects a PendingTaskRegistry in b, and every other tag expects a
     * PendingRequestRegistry.
     */
    override fun onComplete(task: Task<Any?>) {
        when (a) {
            8 -> j(task)
            else -> {
                val manager = b as PendingRequestRegistry

                val source = c as TaskCompletionSource<*>

                // Removing under sourcesLock serializes the removal with any other code that
                // synchronizes on that lock.
                synchronized(manager.sourcesLock) {
                    manager.sources.remove(source)
                }
            }
        }
    }

    private fun l(t: Throwable) {
        // Ignore error
    }

    /**
     * Only tags 22 and 23 react to failure; every other tag ignores it.
     */
    override fun onFailure(it: Throwable) {
        when (a) {
            22 -> {
                val node = b as ProcessorOutput
                val target = node.targets
                // A cancellation on target 2 is logged only at debug level, as its message says.
                // Any other target or exception type is logged as a warning, with the target
                // described by TargetNames and the throwable attached.
                if (target == 2 && it is CancellationException) {
                    CameraLogger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warnError("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), it)
                }
            }

            23 -> {
                val node = b as ProcessorOutput
                val target = node.targets
                if (target == 2 && it is CancellationException) {
                    CameraLogger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warnError("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), it)
                }
            }
        }
    }

    override fun onBoundsRead() {}

    /**
     * Closes the callbacks in b first, then dismisses the dialog held by the reference in c. When
     * the reference holds null, the dismissal is skipped.
     */
    override fun onClose() {
        val closeable = b as ToggleCallbacks
        closeable.onClose()

        val actionRef = c as Ref.ObjectRef<*>
        val dialog = actionRef.element as DialogInterface?
        dialog?.dismiss()
    }

    /**
     * Reads the event from b and its config flag, activity, campaign manager and executor from the
     * u0_2 in c, then logs a product detail view and sends a request. Any exception inside the
     * try, including one from the request setup, goes to h on the shared i_2 instance rather than
     * to the caller.
     */
    override fun a() {
        val insiderEvent = b as o_2
        val configOk = (c as u0_2).f
        val activity = (c as u0_2).d

        val campaignManager = (c as u0_2).X
        val executor = (c as u0_2).y0

        val insider = com.useinsider.insider.i_2.c

        try {
            val product = insiderEvent.b
            // When flag a of the event is false, nothing is recorded or sent.
            if (!insiderEvent.a) return

            val event = insider.l("product_detail_page_view")
            event.d(product)
            event.e()

            EventLog.record(
                e0_2.visitProductDetailPage,
                4,
                product,
            )

            // The enabled check comes after the view is recorded, so the view is logged even when
            // the request is skipped.
            if (!configOk) {
                EventLog.record(
                    e0_2.visitProductDetailPageNotEnabled,
                    5,
                )
                return
            }

            // Publishes the event in a static field before the request starts, so that field
            // reflects the latest event that passed the enabled check.
            io.sentry.hints.i_2.d = insiderEvent

            // The request body comes from the campaign manager and is extended with the event's
            // product id.
            val data = campaignManager.buildRequestBody()
            data.put("product_id", insiderEvent.c())

            val observer = h_2(campaignManager)

            v_2(
                activity,
                executor,
                data,
                observer,
            ).execute()
        } catch (e: Exception) {
            insider.h(e)
        }
    }

    /**
     * The observable state is whatever object was stored in c.
     */
    override fun busyState(): ObservableState = c as ObservableState

    /**
     * Adds one entry, built by io.sentry.G from name, "=" and the value's text, to the list that
     * toString() prints. A null value contributes "null", because Kotlin's toString on a nullable
     * receiver returns that text.
     */
    fun c(value: Any?, name: String) {
        val it = io.sentry.G(name, "=", value.toString())

        (b as ArrayList<String>).add(it)
    }

    /**
     * Reads every resource with the debug-meta name visible to the class loader, since several
     * archives can each carry one, and parses each into its own Properties. It returns null rather
     * than an empty list when none load.
     */
    override fun d(): List<Properties>? {
        val logger =
            b as ILogger
        val debugMetaProperties: MutableList<Properties> =
            ArrayList()
        try {
            val resources: Enumeration<URL> = (c as ClassLoader).getResources(DEBUG_META_PROPERTIES_FILENAME)
            while (resources.hasMoreElements()) {
                val url = resources.nextElement()
                try {
                    // use() closes the stream even when load() throws.
                    url.openStream().use { inputStream ->
                        val properties = Properties()
                        properties.load(inputStream)
                        debugMetaProperties.add(properties)
                        logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url)
                    }
                } catch (e: RuntimeException) {
                    logger.log(SentryLevel.ERROR, e, "%s file is malformed.", url)
                }
            }
        } catch (e: IOException) {
            // An IOException, whether from getResources or from opening or reading any one URL,
            // ends the whole scan. Properties already loaded are kept.
            logger.log(SentryLevel.ERROR, e, "Failed to load %s", DEBUG_META_PROPERTIES_FILENAME)
        }

        // Both an empty enumeration and a scan in which every file failed reach this branch.
        if (debugMetaProperties.isEmpty()) {
            logger.log(SentryLevel.INFO, "No %s file was found.", DEBUG_META_PROPERTIES_FILENAME)
            return null
        }
        return debugMetaProperties
    }

    /**
     * Works on a copy of the given array for tag 3, so the caller's array is unchanged. It first
     * appends quirk-specific extra sizes, then removes sizes that the exclusion quirk lists for
     * this device, camera id and format.
     */
    fun e(sizes: Array<Size>, format: Int): Array<Size> {
        val inputList = ArrayList<Size>(Arrays.asList(*sizes))

        // Extra sizes apply only when the quirk is registered, the format is PRIVATE and the brand
        // and model both match, compared without case. In that case 1440x1080 and 960x720 are
        // appended.
        if ((b as ExtraSupportedOutputSizeQuirk?) != null) {
            val extraSizes =
                if (format == ImageFormat.PRIVATE &&
                    "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    arrayOf(Size(1440, 1080), Size(960, 720))
                } else {
                    arrayOf<Size>()
                }

            if (extraSizes.isNotEmpty()) {
                inputList.addAll(mutableListOf(*extraSizes))
            }
        }

        val compatibilityId = c as CameraKey
        // When no ExcludedSupportedSizesQuirk is registered, nothing is excluded. Otherwise the
        // branches below are tried in order, and the first matching device decides the list.
        val excludedSizes =
            if (QuirkRegistry.current.get(ExcludedSupportedSizesQuirk::class.java) == null) {
                java.util.ArrayList<Size>()
            } else {
                val cameraId = compatibilityId.cameraId
                val brand = Build.BRAND
                val device = Build.DEVICE

                when {
                    "OnePlus".equals(brand, ignoreCase = true) &&
                        "OnePlus6".equals(device, ignoreCase = true) -> {
                        val result = java.util.ArrayList<Size>()
                        // This device excludes sizes only for camera "0" in JPEG format. Other ids
                        // and formats get an empty list, so nothing is removed.
                        if (cameraId == "0" && format == ImageFormat.JPEG) {
                            result.add(Size(4160, 3120))
                            result.add(Size(4000, 3000))
                        }
                        result
                    }
                    "OnePlus".equals(brand, ignoreCase = true) &&
                        "OnePlus6T".equals(device, ignoreCase = true) -> {
                        val result = java.util.ArrayList<Size>()
                        if (cameraId == "0" && format == ImageFormat.JPEG) {
                            result.add(Size(4160, 3120))
                            result.add(Size(4000, 3000))
                        }
                        result
                    }
                    "HUAWEI".equals(brand, ignoreCase = true) &&
                        "HWANE".equals(device, ignoreCase = true) -> {
                        val result = java.util.ArrayList<Size>()
                        // Here camera "0" excludes the two square sizes for both PRIVATE and
                        // YUV_420_888.
                        if (cameraId == "0" &&
                            (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)
                        ) {
                            result.add(Size(720, 720))
                            result.add(Size(400, 400))
                        }
                        result
                    }
                    // The quirk's own predicates e(), d(), c() and b() are checked in this fixed
                    // order, between the explicit brand and device checks.
                    ExcludedSupportedSizesQuirk.e() -> {
                        val result = java.util.ArrayList<Size>()
                        if (cameraId == "0") {
                            // Formats other than PRIVATE and YUV_420_888 on camera "0" leave the
                            // list empty.
                            when (format) {
                                ImageFormat.PRIVATE -> {
                                    result.add(Size(4128, 3096)) // 16:12
                                    result.add(Size(4128, 2322)) // 16:9
                                    result.add(Size(3088, 3088)) // 1:1

                                    result.add(Size(3264, 2448)) // 4:3
                                    result.add(Size(3264, 1836)) // 16:9
                                    result.add(Size(2048, 1536)) // 4:3
                                    result.add(Size(2048, 1152)) // 16:9
                                    result.add(Size(1920, 1080)) // 16:9
                                }
                                ImageFormat.YUV_420_888 -> {
                                    result.add(Size(4128, 2322)) // 16:9
                                    result.add(Size(3088, 3088)) // 1:1
                                    result.add(Size(3264, 2448)) // 4:3
                                    result.add(Size(3264, 1836)) // 16:9
                                    result.add(Size(2048, 1536)) // 4:3
                                    result.add(Size(2048, 1152)) // 16:9
                                    result.add(Size(1920, 1080)) // 16:9
                                }
                            }
                        } else if (cameraId == "1" &&
                            (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)
                        ) {
                            result.add(Size(3264, 2448)) // 4:3
                            result.add(Size(3264, 1836)) // 16:9
                            result.add(Size(2448, 2448)) // 1:1

                            result.add(Size(1920, 1920)) // 1:1

                            result.add(Size(2048, 1536)) // 4:3
                            result.add(Size(2048, 1152)) // 16:9
                            result.add(Size(1920, 1080)) // 16:9
                        }
                        result
                    }
                    ExcludedSupportedSizesQuirk.d() -> {
                        val result = java.util.ArrayList<Size>()
                        if (cameraId == "0") {
                            // Compared with the previous branch, YUV_420_888 on camera "0"
                            // excludes only the three smallest sizes.
                            when (format) {
                                ImageFormat.PRIVATE -> {
                                    result.add(Size(4128, 3096)) // 16:12
                                    result.add(Size(4128, 2322)) // 16:9
                                    result.add(Size(3088, 3088)) // 1:1
                                    result.add(Size(3264, 2448)) // 4:3
                                    result.add(Size(3264, 1836)) // 16:9
                                    result.add(Size(2048, 1536)) // 4:3
                                    result.add(Size(2048, 1152)) // 16:9
                                    result.add(Size(1920, 1080)) // 16:9
                                }

                                ImageFormat.YUV_420_888 -> {
                                    result.add(Size(2048, 1536)) // 4:3
                                    result.add(Size(2048, 1152)) // 16:9
                                    result.add(Size(1920, 1080)) // 16:9
                                }
                            }
                        } else if (cameraId == "1" &&
                            (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)
                        ) {
                            result.add(Size(2576, 1932)) // 4:3
                            result.add(Size(2560, 1440)) // 16:9
                            result.add(Size(1920, 1920)) // 1:1
                            result.add(Size(2048, 1536)) // 4:3
                            result.add(Size(2048, 1152)) // 16:9
                            result.add(Size(1920, 1080)) // 16:9
                        }
                        result
                    }
                    "REDMI".equals(brand, ignoreCase = true) &&
                        "joyeuse".equals(device, ignoreCase = true) -> {
                        val result = java.util.ArrayList<Size>()
                        // This device excludes only 9280x6944 for camera "0" in JPEG format.
                        if (cameraId == "0" && format == ImageFormat.JPEG) {
                            result.add(Size(9280, 6944))
                        }
                        result
                    }
                    ExcludedSupportedSizesQuirk.c() -> {
                        java.util.ArrayList<Size>().apply {
                            // This branch ignores the camera id and excludes these sizes for every
                            // camera, but only in YUV_420_888.
                            if (format == ImageFormat.YUV_420_888) {
                                add(Size(3840, 2160)) // 16:9
                                add(Size(3264, 2448)) // 4:3
                                add(Size(3200, 2400)) // 4:3
                                add(Size(2688, 1512)) // 16:9
                                add(Size(2592, 1944)) // 4:3
                                add(Size(2592, 1940)) // 20:15
                                add(Size(1920, 1440)) // 4:3
                            }
                        }
                    }
                    ExcludedSupportedSizesQuirk.b() -> {
                        // As in the previous branch, any camera id is affected, and formats other
                        // than YUV_420_888 exclude nothing.
                        if (format == ImageFormat.YUV_420_888) {
                            java.util.ArrayList<Size>().apply {
                                add(Size(4032, 3024)) // 4:3
                                add(Size(4000, 3000)) // 4:3
                                add(Size(3264, 2448)) // 4:3
                                add(Size(3200, 2400)) // 4:3
                                add(Size(3024, 3024)) // 1:1
                                add(Size(2976, 2976)) // 1:1
                                add(Size(2448, 2448)) // 1:1
                            }
                        } else {
                            java.util.ArrayList<Size>()
                        }
                    }
                    else -> {
                        // The quirk is registered but no branch matched. The warning is logged, an
                        // immutable empty list is returned, and no sizes are removed.
                        CameraLogger.warn("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.")
                        Collections.emptyList<Size>()
                    }
                }
            }
        if (excludedSizes.isNotEmpty()) {
            // removeAll compares Size by width and height and drops every occurrence. For example,
            // [4160x3120, 1920x1080] with the first exclusion list becomes [1920x1080].
            inputList.removeAll(excludedSizes)
        }
        // An empty result is still returned; the emptiness is only logged.
        if (inputList.isEmpty()) {
            CameraLogger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        }
        return inputList.toTypedArray()
    }

    /**
     * Opens a capture session on the tag-28 camera after f() has checked the config. It uses a
     * reprocessable session when an input config exists, a constrained high-speed session for
     * SESSION_HIGH_SPEED, and a regular session otherwise.
     */
    @Throws(CameraAccessFailure::class)
    fun g(config: SessionConfig) {
        val camera = b as CameraDevice
        f(camera, config)
        val sessionConfig = config.impl
        // Wraps the config's executor and state callback into one callback object that all three
        // session kinds receive.
        val config =
            SessionCallbackAdapter(sessionConfig.executor(), sessionConfig.stateCallback())
        val outputs = o(
            sessionConfig.outputConfigs(),
        )
        val compat = c as HandlerWrapper
        val handler = compat.handler
        val inputConfig = sessionConfig.inputConfig()
        try {
            if (inputConfig != null) {
                // The !! throws a NullPointerException when the input config wrapper carries no
                // InputConfiguration.
                val inputConfiguration = inputConfig.impl.inputConfiguration!!
                camera.createReprocessableCaptureSession(
                    inputConfiguration,
                    outputs,
                    config,
                    handler,
                )
            } else if (sessionConfig.sessionType() == SessionConfiguration.SESSION_HIGH_SPEED) {
                camera.createConstrainedHighSpeedCaptureSession(outputs, config, handler)
            } else {
                try {
                    camera.createCaptureSession(outputs, config, handler)
                } catch (e: CameraAccessException) {
                    throw CameraAccessFailure(e)
                }
            }
        } catch (e: CameraAccessException) {
            // Every CameraAccessException from session creation reaches the caller as a
            // CameraAccessFailure.
            throw CameraAccessFailure(e)
        }
    }

    /**
     * Builds a new ClientComponents on every call. The settings are read from the source in b at
     * call time, while the source in c is passed on unread.
     */
    override fun get(): Any? {
        val state = io.sentry.hints.i_2(17)
        val component = TaggedComponent(17)
        val settings = (b as ValueSource<*>).get()
        val source = c as ValueSource<*>
        return ClientComponents(
            state,
            component,
            Defaults.standard,
            settings as ClientSettings,
            source,
        )
    }

    /**
     * Clears only b; the SparseIntArray in c keeps its entries.
     */
    fun i() {
        (b as SparseIntArray).clear()
    }

    /**
     * Sets the window's limit back to the full length of its data. Holding the window's monitor
     * keeps this change serialized with other code that synchronizes on the window.
     */
    override fun reset() {
        val window = b as ByteWindow
        synchronized(window) {
            window.limit = window.data.size
        }
    }

    /**
     * Sends the request repeatedly until it succeeds or a non-retryable error is thrown. Each
     * retryable failure yields a t3_2 holding a marker text in b and the error in c, which then
     * passes through the retry policy step at the bottom of the loop.
     */
    fun m(request: Request<*>): NetworkResult {
        val then: Long = SystemClock.elapsedRealtime()
        while (true) {
            var responseContents: ByteArray? = null
            var httpResponse: ResponseData? = null
            val retry: t3_2 = try {
                // Gather headers.
                val entry: Cache.Entry? = request.getCacheEntry()
                val headers: Map<String, String>
                // Cached entries turn into conditional headers. The etag becomes If-None-Match,
                // and a positive lastModified becomes If-Modified-Since.
                if (entry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val cacheHeaders: MutableMap<String, String> = HashMap()
                    val etag: String? = entry.etag
                    if (etag != null) {
                        cacheHeaders["If-None-Match"] = etag
                    }
                    val lastModified: Long = entry.lastModified
                    if (lastModified > 0) {
                        // A new formatter is created for each request because SimpleDateFormat is
                        // not thread-safe. The GMT zone gives the RFC 1123 form, for example "Thu,
                        // 01 Jan 1970 00:00:01 GMT" for lastModified 1000.
                        val formatRfc1123: DateFormat =
                            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        formatRfc1123.timeZone = TimeZone.getTimeZone("GMT")
                        cacheHeaders["If-Modified-Since"] = formatRfc1123.format(Date(lastModified))
                    }
                    headers = cacheHeaders
                }

                httpResponse = (b as HttpTransport).execute(request, headers)
                val statusCode = httpResponse!!.statusCode
                val responseHeaderList = Collections.unmodifiableList(httpResponse.headers)
                // A 304 response returns at once, without reading a body or checking the 2xx
                // range.
                if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return ResponseUtil.notModifiedResult(request, responseHeaderList)
                }

                val responseContent = httpResponse.content as InputStream?
                if (responseContent != null) {
                    responseContents = ResponseUtil.readBytes(
                        responseContent,
                        httpResponse.contentLength,
                        c as ResponseData,
                    )
                } else {
                    // Add 0 byte response for a no-content request.
                    responseContents = ByteArray(0)
                }

                // Log slow requests, or every request when verbose logging is on.
                val requestLifetime: Long = SystemClock.elapsedRealtime() - then
                // Responses are logged when verbose logging is on or when more than 3000 ms have
                // passed since the first attempt began, because then is set once before the loop.
                if (HttpLog.verbose || requestLifetime > 3000L) {
                    HttpLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        requestLifetime,
                        responseContents?.size ?: "null",
                        statusCode,
                        (request.getRetryPolicy() as u92).b,
                    )
                }

                // Non-2xx codes are thrown as IOException so they reach the same handler as
                // transport errors. That handler uses the non-null httpResponse to tell a server
                // reply from a failed connection.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetworkResult(
                    statusCode,
                    responseContents,
                    false,
                    responseHeaderList,
                )
            } catch (e: SocketTimeoutException) {
                // Socket timeouts are always retryable and use the marker "socket".
                t3_2(14, "socket", TimeoutError(), false)
            } catch (e: MalformedURLException) {
                // A bad URL is never retried, and it is thrown unchecked with the URL in the
                // message.
                throw RuntimeException("Bad URL " + request.getUrl(), e)
            } catch (e: IOException) {
                val failedResponse = httpResponse
                // A non-null response means the server replied. A null response means no reply
                // arrived at all.
                if (failedResponse != null) {
                    val statusCode = failedResponse.statusCode
                    HttpLog.error(
                        "Unexpected response code %d for %s",
                        statusCode,
                        request.getUrl(),
                    )
                    val contents = responseContents
                    // Null contents mean the failure happened before the body was fully read,
                    // which is retried as a generic network error.
                    if (contents != null) {
                        val networkResponse =
                            NetworkResult(
                                statusCode,
                                contents,
                                false,
                                Collections.unmodifiableList(failedResponse.headers),
                            )
                        // 401 and 403 are retried as "auth" errors, and other 4xx codes throw
                        // ClientError with no retry. 5xx codes are retried only when the request
                        // allows server-error retries, and anything else, such as 302, throws
                        // ServerError. For example, 503 with retries allowed takes the "server"
                        // retry.
                        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                            statusCode == HttpURLConnection.HTTP_FORBIDDEN
                        ) {
                            t3_2(14, "auth", ServerError(networkResponse), false)
                        } else if (statusCode in 400..499) {
                            // Don't retry other client errors.
                            throw ClientError(networkResponse)
                        } else if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                            throw ServerError(networkResponse)
                        } else {
                            t3_2(14, "server", ServerError(networkResponse), false)
                        }
                    } else {
                        t3_2(14, "network", NetworkError(), false)
                    }
                } else {
                    // When connection-error retries are disabled, the error is thrown at once
                    // instead of entering the retry step.
                    if (!request.shouldRetryConnectionErrors()) {
                        throw NoConnectionError(e)
                    }
                    t3_2(14, "connection", NoConnectionError(), false)
                }
            }

            val marker = retry.b as String
            val retryPolicy = request.getRetryPolicy()
            val timeoutMs = request.getTimeoutMs()
            try {
                val error = retry.c as VolleyError
                val policy = retryPolicy as u92
                // The retry step adds one to policy.b and doubles policy.a, because a + a * 1.0
                // equals 2a. It gives up once b exceeds policy.c. For example, with a = 2500 and c
                // = 1, the first retry sets a to 5000, and the second failure pushes b to 2, which
                // exceeds c and ends the loop.
                val attempt = ++policy.b
                val currentTimeout = policy.a
                policy.a = currentTimeout + (currentTimeout * 1.0f).toInt()
                if (attempt > policy.c) {
                    throw error
                }
            } catch (e: VolleyError) {
                // The marker records the timeout read before the growth, then the original error
                // is rethrown to the caller.
                request.addMarker(marker + "-timeout-giveup [timeout=" + timeoutMs + "]")
                throw e
            }
            // A surviving retry only adds a marker; the next loop pass builds the headers again
            // and resends.
            request.addMarker(marker + "-retry [timeout=" + timeoutMs + "]")
        }
    }

    /**
     * Releases one holder of the lock for safeKey. The count is decremented under this object's
     * monitor, and when it reaches zero the entry leaves the map and is offered to the pool in c.
     */
    fun n(safeKey: String) {
        val lockedEntry = synchronized(this) {
            val counter = (b as HashMap<String, KeyLock>).get(safeKey)
            Checks.requireNonNull(
                counter,
                "Argument must not be null",
            )
            val interestedThreads = counter!!.interestedThreads
            // A count below 1 means a release with no matching acquire, which is rejected rather
            // than letting the count go negative.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " +
                        safeKey +
                        ", interestedThreads: " +
                        counter.interestedThreads,
                )
            }
            val newInterestedThreads = interestedThreads - 1
            counter.interestedThreads = newInterestedThreads
            if (newInterestedThreads == 0) {
                val entry = (b as HashMap<String, KeyLock>).remove(safeKey)!!
                // Checks with equals that the removed entry is the one just counted down, so the
                // map and the counter stay in step.
                if (entry != counter) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " +
                            counter +
                            ", but actually removed: " +
                            entry +
                            ", safeKey: " +
                            safeKey,
                    )
                }
                (c as ObjectPool).offer(entry)
            }
            counter
        }
        // The unlock happens after the synchronized block ends, so this object's monitor is not
        // held while the per-key lock is released.
        lockedEntry.lock.unlock()
    }

    /**
     * Tags 22 and 23 pass the produced surface to their single- or dual-output node. Every other
     * tag treats the callback as a finished capture-session release.
     */
    override fun onSuccess(it: Any?) {
        when (a) {
            22 -> {
                val outcome = it as ProcessedSurface
                val binding = c as NodeBinding
                val callback = binding.node as SingleOutputNode
                callback.acceptSurface(outcome)
            }

            23 -> {
                val outcome = it as ProcessedSurface
                val holder = c as DualNodeBinding
                val completer = holder.node as DualOutputNode
                completer.deliverSurface(outcome)
            }

            else -> {
                val camera = c as CameraController
                // Removes the finished session before checking state, so the emptiness check below
                // sees only the sessions still being released.
                camera.releasingSessions.remove(b as CaptureSessionHandle)

                val state = CameraUtil.ordinalOf(
                    camera.state,
                )
                // State ordinals 1 and 5 go straight to the close check. Ordinal 6, or 7 with a
                // nonzero errorCode, also proceeds, after a debug log. Any other state returns
                // without closing.
                if (state != 1 && state != 5) {
                    if (state != 6 && (state != 7 || camera.errorCode == 0)) {
                        return
                    }
                    camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                // The device is closed only when no other session is still releasing. It is then
                // set to null, so a later success callback does not close it a second time.
                if (camera.releasingSessions.isEmpty()) {
                    if (camera.cameraDevice != null) {
                        camera.debugLog("closing camera", null)
                        camera.cameraDevice!!.close()
                        camera.cameraDevice = null
                    }
                }
            }
        }
    }

    /**
     * When the wrapped stream recorded an exception, the decoded bitmap is returned to the pool
     * before the exception is rethrown, so the bitmap is not lost. A non-null result with a null
     * pool throws a NullPointerException.
     */
    override fun onDecoded(result: Bitmap?, pool: BitmapPool?) {
        val responseFuture = c as ExceptionPassthroughInputStream

        val failure = responseFuture.exception

        if (failure != null) {
            if (result != null) {
                pool!!.put(result)
            }
            throw failure
        }
    }

    /**
     * Tag 29 hands every event to its queue, and the call suspends for as long as enqueue does.
     */
    override suspend fun process(event: Event): Any? = (b as EventQueue).enqueue(event)

    companion object {
        // Resource name searched by d() across the class loader.
        private const val DEBUG_META_PROPERTIES_FILENAME = "sentry-debug-meta.properties"

        // Rejects a null state callback with a NullPointerException, and null outputs or executor
        // with IllegalArgumentException. Physical camera ids on outputs are not applied; each
        // non-empty one only produces a warning.
        @JvmStatic fun f(camera: CameraDevice, config: SessionConfig) {
            val sessionConfig = config.impl
            sessionConfig.stateCallback()!!
            val outputs = sessionConfig.outputConfigs() as List<OutputConfig>?

            requireNotNull(outputs) { "Invalid output configurations" }
            requireNotNull(sessionConfig.executor()) { "Invalid executor" }

            val cameraId = camera.id
            for (output in outputs) {
                val physicalCameraId = output.impl.physicalCameraId()
                if (physicalCameraId != null && physicalCameraId.isNotEmpty()) {
                    CameraLogger.warn("CameraDeviceCompat", "Camera $cameraId: Camera doesn't support physicalCameraId $physicalCameraId. Ignoring.")
                }
            }
        }

        // For maxPerGroup of at least 1, remaining resets to 0 whenever it reaches the limit, so
        // the final test never adds one, and the result is total / maxPerGroup rounded down. For
        // example, (5, 2) gives 2, because the fifth item's partial group is not counted.
        @JvmStatic fun h(total: Int, maxPerGroup: Int): Int {
            var groupCount = 0
            var remaining = 0
            for (i in 0 until total) {
                remaining++
                if (remaining == maxPerGroup) {
                    groupCount++
                    remaining = 0
                } else if (remaining > maxPerGroup) {
                    groupCount++
                    remaining = 1
                }
            }
            // For maxPerGroup of 0 or less, one more group is added, so (0, 0) returns 1.
            return if (remaining + 1 > maxPerGroup) groupCount + 1 else groupCount
        }

        // Returns the surfaces in the same order as the configs. Any item that is not an
        // OutputConfig fails the cast.
        @JvmStatic fun o(source: List<*>): ArrayList<Surface> {
            val collected = ArrayList<Surface>(source.size)
            for (item in source) {
                collected.add((item as OutputConfig).impl.surface())
            }
            return collected
        }
    }
}
