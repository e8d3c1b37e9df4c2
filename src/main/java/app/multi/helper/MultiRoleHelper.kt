/*
 * Packs many unrelated helpers into one class: each constructor stores a fixed kind number and
 * puts its inputs into the four generic slots target, state, owner and flag. Each method casts
 * those slots back to the types its kind stored, so a method only works on a helper whose kind
 * stored the types it casts to. Editor kinds 0 and 6 track which values an edit wrote before it
 * completes. Kind 13 decodes a QR-style bit matrix by reading format and version bits, caching
 * each result in a slot, and then unmasking. Kinds 11 and 12 turn JSON into parsed intents, and
 * the other kinds cover string preferences, messaging auto-init, a registry supplier and a
 * name-value string builder.
 */
package app.multi.helper

import android.content.pm.PackageManager
import android.os.Trace
import app.analytics2.RegistryBuilder
import app.camera.CameraFlashGate
import app.flags.FlagStore
import app.parcel.values.ParcelableValue
import app.signup.ui.UiHelpers
import bits.BitGrid
import checks.Arguments
import com.bumptech.glide.b_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.firebase.messaging.FirebaseMessaging
import com.belrorix.camerakit.internal.af0
import com.belrorix.camerakit.internal.Function3
import com.belrorix.camerakit.internal.LensComponents
import com.belrorix.camerakit.internal.Observable3
import com.belrorix.camerakit.internal.LiveData
import com.belrorix.camerakit.internal.MappingObserver
import com.belrorix.camerakit.internal.OperatorSubscriber
import com.belrorix.camerakit.internal.jx1
import com.belrorix.camerakit.internal.q82
import com.belrorix.camerakit.internal.wq_2
import com.belrorix.camerakit.internal.x30
import diskcache.FileCache
import diskcache.FileCacheEntry
import enums.MaskUtil
import a9.j0_2 as StateError
import eventbus.EventHub
import eventing.Subscriber
import failures.FormatError
import identity.IdSource
import intents.CaptureMode
import intents.ParsedPaymentIntent
import intents.ParsedSetupIntent
import intents.PaymentMode
import intents.SetupMode
import io.sentry.v3_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import jsonparse.JsonArrays
import app.parsing.ResponseParser
import listeners.CodeListener
import modules.ModuleSet
import org.json.JSONException
import org.json.JSONObject
import qrcode.FormatInfo
import qrcode.MaskPatterns
import qrcode.Version
import storage.LimitedStore
import suppliers.ValueSupplier
import tracing.TraceNames

/** Shared holder whose fields and methods serve one of several roles, selected by [kind]. */
open class MultiRoleHelper : ValueSupplier, wq_2, Function3, ResponseParser {
    /**
     * Set once by the constructor; parse, runCallback and toString branch on it, and the other
     * methods rely on the caller picking a helper of the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * Main subject of the role: the edited entry, the bit matrix, the preference key, the name for
     * toString, the intent id or a lock object, depending on kind.
     */
    @JvmField
    var target: Any? = null

    /**
     * Per-kind working value: a written-values array for editors, the cached Version for the
     * matrix, the head node for toString, the cached preference string, or the payment or setup
     * mode.
     */
    @JvmField
    var state: Any? = null

    /**
     * Per-kind switch: recursion guard for the registry, coordinate swap for matrix reads, loaded
     * marker for preferences and auto-init, omit-nulls for toString, and the payments-source value
     * passed into parsed intents.
     */
    @JvmField
    var flag = false

    /**
     * Usually the container or provider the role works against; kind 13 reuses it to cache the
     * FormatInfo and kind 4 uses it as the list tail.
     */
    @JvmField
    var owner: Any? = null

    constructor(page: BillingClient?, condition: SeatViewModel) {
        kind = 0
        owner = page
        target = condition
        // The array gets one slot per value and is only created when the entry is not yet
        // readable, so openOutputStream can mark which values this edit wrote; a readable entry
        // leaves it null and the marking is skipped.
        state = if (condition.readable) null else BooleanArray(page!!.valueCount)
    }

    constructor(
        threadRunner: b_2?,
        registrars: List<*>?,
        annotationIndex: ModuleSet?,
    ) {
        // Registry supplier: get() passes these three slots straight to RegistryBuilder.build.
        kind = 1
        target = threadRunner
        state = registrars
        owner = annotationIndex
    }

    constructor(
        source: LensComponents?,
        region: Observable3?,
        subject: Observable3?,
        filters: Boolean,
    ) {
        kind = 2
        target = source
        state = region
        owner = subject
        // The filters value is handed to both CameraFlashGate mappers built in a_6.
        flag = filters
    }

    constructor(appVersionIn: af0?, valueCountIn: x30) {
        kind = 3
        owner = appVersionIn
        target = valueCountIn
        state = if (valueCountIn.c) null else BooleanArray(appVersionIn!!.X)
    }

    constructor(className: String?) {
        kind = 4
        // One node starts as both head and tail: appendEntry links new nodes after owner, and
        // toString starts from the node after state, so the head itself is never printed.
        val head = q82(29, false)
        state = head
        owner = head
        flag = false
        target = className
    }

    constructor(cache: FileCache?, entry: FileCacheEntry) {
        kind = 6
        owner = cache
        target = entry
        // Same pattern as kind 0; getCacheFile marks index 0 of this array.
        state = if (entry.readable) null else BooleanArray(cache!!.valueCount)
    }

    constructor(literal: FlagStore?, dependency: String?) {
        kind = 7
        owner = literal
        // Checked before storing, since the string is later used as the preference key.
        Arguments.checkString(dependency)
        target = dependency
    }

    constructor(status: FirebaseMessaging?, value: Subscriber?) {
        kind = 8
        owner = status
        target = value
    }

    constructor(idManager: IdSource?, settingsManager: Boolean) {
        kind = 9
        owner = idManager
        state = AtomicReference<Any?>(null)
        flag = settingsManager
        // The flag picks the size limit of the store: 8192 when true, 1024 when false.
        val maxIdLength = if (settingsManager) 8192 else 1024
        target = AtomicMarkableReference(LimitedStore(maxIdLength), false)
    }

    constructor(i: Int) {
        kind = i
        // Any int is accepted as kind: 10 builds a lock object, two empty lists and a set flag for
        // isInitialized, and every other value gets the else defaults.
        when (i) {
            10 -> {
                target = Any()
                state = ArrayList<Any?>()
                owner = ArrayList<Any?>()
                flag = true
            }
            else -> {
                target = null
                state = v3_2.AUTO
                flag = false
                owner = "manual"
            }
        }
    }

    constructor(id: String?, paymentMode: PaymentMode, paymentsSource: Boolean, idGenerator: (() -> Any?)?) {
        kind = 11
        target = id
        state = paymentMode
        flag = paymentsSource
        // The generator must return a Number, since parsePaymentIntent converts its result to a
        // Long.
        owner = idGenerator
    }

    constructor(id: String?, setupMode: SetupMode, paymentsSource: Boolean, idGenerator: (() -> Any?)?) {
        kind = 12
        target = id
        state = setupMode
        flag = paymentsSource
        owner = idGenerator
    }

    constructor(matrix: BitGrid) {
        kind = 13
        val size = matrix.size
        // A valid size is at least 21 and one more than a multiple of four: 21 and 25 pass, while
        // 23 fails because 23 and 3 is 3.
        if (size < 21 || (size and 0x03) != 1) {
            throw FormatError.instance()
        }
        target = matrix
    }

    /**
     * Only the entry's current editor may call it, under the cache lock; it marks value 0 as
     * written when the entry is not readable and creates the cache directory so the caller can
     * write the returned dirty file.
     */
    fun getCacheFile(): File {
        synchronized(owner as FileCache) {
            val entry = target as FileCacheEntry
            if (entry.currentEditor !== this) throw IllegalStateException()
            if (!entry.readable) (state as BooleanArray)[0] = true
            val file = entry.dirtyFiles[0]
            (owner as FileCache).directory.mkdirs()
            return file
        }
    }

    fun isAutoInitEnabled(): Boolean {
        synchronized(this) {
            initAutoInit()
            // A null state means neither preferences nor meta-data gave a value, so the app-level
            // default decides.
            return (state as Boolean?) ?: (owner as FirebaseMessaging).a.defaultAutoInit()
        }
    }

    // Reads both copies of the format bits; if neither decodes, retries with both XORed with 0x5412.
    fun computeFormatInfo(): FormatInfo {
        // owner caches the decoded result; a failed decode leaves it null, so the next call reads
        // the matrix again.
        if (owner != null) return owner as FormatInfo
        var infoBits = 0
        var fillRun = 0
        // First copy: x 0 to 5 at y 8, then (7,8), (8,8) and (8,7), then y 5 down to 0 at x 8,
        // giving 15 bits.
        for (j in 0..5) fillRun = applyMaskBit(j, 8, fillRun)
        var formatInfo = applyMaskBit(7, 8, fillRun)
        formatInfo = applyMaskBit(8, 8, formatInfo)
        formatInfo = applyMaskBit(8, 7, formatInfo)
        for (j in 5 downTo 0) formatInfo = applyMaskBit(8, j, formatInfo)
        val dimension = (target as BitGrid).size
        // Second copy: 7 bits at x 8 running back from the far edge, then 8 bits at y 8, again 15
        // bits.
        for (j in dimension - 1 downTo dimension - 7) infoBits = applyMaskBit(8, j, infoBits)
        for (j in dimension - 8 until dimension) infoBits = applyMaskBit(j, 8, infoBits)
        var decoded = FormatInfo.decode(formatInfo, infoBits)
        if (decoded == null) decoded = FormatInfo.decode(formatInfo xor 0x5412, infoBits xor 0x5412)
        owner = decoded
        if (decoded == null) throw FormatError.instance()
        return decoded
    }

    // Small symbols take their version from the size; larger ones read one of the two version blocks.
    fun readVersion(): Version {
        val cached = state as Version?
        if (cached != null) return cached
        val dimension = (target as BitGrid).size
        // Provisional version from the size: 45 gives (45-17)/4 = 7, so the blocks are read, while
        // 41 gives 6 and is returned directly without caching.
        val provisional = (dimension - 17) / 4
        if (provisional <= 6) return Version.byNumber(provisional)
        val lastColumn = dimension - 11
        var upperRightBits = 0
        // Each block is read as 6 rows of 3 modules from dimension-9 down to dimension-11, 18
        // bits; the lower-left block swaps the roles of i and j.
        for (j in 5 downTo 0) {
            for (i in dimension - 9 downTo lastColumn) upperRightBits = applyMaskBit(i, j, upperRightBits)
        }
        val upperRight = Version.decode(upperRightBits)
        // A decoded version is accepted only if it predicts this size, for example version 7 needs
        // 7*4+17 = 45; otherwise the other block is tried.
        if (upperRight != null && upperRight.number * 4 + 17 == dimension) {
            state = upperRight
            return upperRight
        }
        var lowerLeftBits = 0
        for (i in 5 downTo 0) {
            for (j in dimension - 9 downTo lastColumn) lowerLeftBits = applyMaskBit(i, j, lowerLeftBits)
        }
        val lowerLeft = Version.decode(lowerLeftBits)
        if (lowerLeft == null || lowerLeft.number * 4 + 17 != dimension) throw FormatError.instance()
        state = lowerLeft
        return lowerLeft
    }

    /**
     * Ignores its argument: it combines the session volume stream, under a one-second timeout,
     * with the merged region and subject streams, then wraps that in subscriber and mapping
     * layers, the last mapping using the same filters flag.
     */
    override fun a_6(o: Any?): Any {
        val input0 = (target as LensComponents)
            .getSessionTracker().getVolume()
            .timeout(1L, TimeUnit.SECONDS)
        val filters = flag
        val input1 = (state as Observable3)
            .map(jx1.u0)
        val input2 = (owner as Observable3)
            .map(CameraFlashGate(8, filters))
        val capture = Observable3.merge(input1, input2)
        val denormalizedBuffer = LiveData(input0, capture, 0)
        val disposables = OperatorSubscriber(denormalizedBuffer, 1)
        val gate = CameraFlashGate(9, filters)
        return MappingObserver(disposables, gate, 1)
    }

    /**
     * Function3 entry point; the value is forwarded, but a_6 does not use it.
     */
    override fun apply(value: Any?): Any? = a_6(value)

    fun appendEntry(newHeader: Any?, entry: String?) {
        // Links a new node after the current tail and moves owner to it, keeping entries in call
        // order; newHeader becomes the value and entry the name that toString prints.
        val newTail = q82(29, false)
        (owner as q82).d = newTail
        owner = newTail
        newTail.c = newHeader
        newTail.b = entry
    }

    // Shifts one module of the matrix into bits; the flag swaps the coordinates.
    fun applyMaskBit(x: Int, y: Int, bits: Int): Int {
        val bitMatrix = target as BitGrid
        val bit = if (flag) bitMatrix.get(y, x) else bitMatrix.get(x, y)
        // Each call shifts left and appends one bit, so n calls build an n-bit number with the
        // first module read as the most significant bit.
        val shifted = bits shl 1
        return if (bit) shifted or 1 else shifted
    }

    override fun get(): Any? {
        // flag is set while build runs, so a call that re-enters get() through the registry throws
        // instead of recursing.
        if (flag) throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        Trace.beginSection(TraceNames.sectionName("Glide registry"))
        flag = true
        return try {
            RegistryBuilder.build(target as b_2?, state as List<*>?, owner as ModuleSet?)
        } finally {
            // Reset in finally so a failed build can be retried and the trace section is always
            // closed.
            flag = false
            Trace.endSection()
        }
    }

    fun isInitialized(): Boolean {
        // Reads the flag under the same lock object stored in target.
        return synchronized(target!!) { flag }
    }

    fun readAutoInitMetadata(): Boolean? {
        val firebaseAppApi = (owner as FirebaseMessaging).a
        firebaseAppApi.checkState()
        val applicationContext = firebaseAppApi.applicationContext
        val metadata = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
        // An explicit preference wins over manifest meta-data; when both are missing the result is
        // null.
        if (metadata.contains("auto_init")) return metadata.getBoolean("auto_init", false)
        return try {
            val pm = applicationContext.packageManager
            if (pm != null) {
                val info = pm.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                if (info != null && info.metaData != null && info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    info.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                } else null
            } else null
        } catch (e: PackageManager.NameNotFoundException) {
            // A package lookup failure counts as no setting.
            null
        }
    }

    fun openOutputStream(progress: Int): OutputStream {
        // Only the entry's current editor may open streams, and the whole call holds the client
        // lock.
        synchronized(owner as BillingClient) {
            val key = target as SeatViewModel
            if (key.currentEditor !== this) throw IllegalStateException()
            // Records that this index was written during a first-time edit; progress must lie
            // within the array built in the kind 0 constructor.
            if (!key.readable) (state as BooleanArray)[progress] = true
            val dirtyFile = key.dirtyFile(progress)
            val stream = try {
                UiHelpers.wrapStream(FileOutputStream(dirtyFile), dirtyFile)
            } catch (e: FileNotFoundException) {
                // Recreate the cache directory and retry once.
                (owner as BillingClient).directory.mkdirs()
                try {
                    UiHelpers.wrapStream(FileOutputStream(dirtyFile), dirtyFile)
                } catch (e2: FileNotFoundException) {
                    // After a second failure the caller gets NULL_OUTPUT instead of an exception.
                    return BillingClient.NULL_OUTPUT
                }
            }
            return SeatStatus2(this, stream, 0)
        }
    }

    @Throws(JSONException::class)
    fun parseSetupIntent(json: JSONObject): ParsedSetupIntent {
        val types = JsonArrays.toStringList(json.optJSONArray("payment_method_types"))
        val rawUnactivated = JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
        val lowercasePaymentMethods = rawUnactivated.map { it.lowercase() }
        // Absent link funding sources yield an empty list rather than an error.
        val linkFundingSources = json.optJSONArray("link_funding_sources")?.run {
            (0 until length()).map { getString(it) }
        } ?: emptyList()
        val lowercaseLinkFundingSources = linkFundingSources.map { it.lowercase() }
        val countryCode = g5_2.D("country_code", json)
        val id = target as String?
        val paymentsSource = flag
        // The generator is invoked once per parse and its Number converted to Long.
        val generatedId = ((owner as () -> Any?).invoke() as Number).toLong()
        val usage = (state as SetupMode).usage
        // The last argument is true when no payment method types are listed.
        return ParsedSetupIntent(id, generatedId, countryCode, paymentsSource, types, usage, lowercasePaymentMethods, lowercaseLinkFundingSources, types.isEmpty())
    }

    fun getStringValue(): String? {
        // Loaded once: flag marks the read, so a null stored value is also cached and not looked
        // up again.
        if (!flag) {
            flag = true
            state = (owner as FlagStore).preferences().getString(target as String?, null)
        }
        return state as String?
    }

    fun initAutoInit() {
        synchronized(this) {
            // Runs once per helper; later calls keep the first metadata result even if the
            // preferences change afterwards.
            if (flag) return
            val prefetchedValue = readAutoInitMetadata()
            state = prefetchedValue
            // A listener is subscribed to the hub only when there is no explicit setting.
            if (prefetchedValue == null) {
                val listener = CodeListener(23)
                val hub = target as EventHub
                hub.subscribe(hub.defaultChannel, listener)
            }
            flag = true
        }
    }

    fun putStringValue(element: String?) {
        val literal = owner as FlagStore
        val editor = literal.preferences().edit()
        editor.putString(target as String?, element)
        // apply writes asynchronously but updates the in-memory preferences at once; flag is left
        // unchanged, so a later first getStringValue still reads the preferences and finds this
        // value.
        editor.apply()
        state = element
    }

    fun runCallback() {
        when (kind) {
            // Kind 0 completes through BillingClient; any other kind treats owner as a FileCache,
            // which matches kind 6.
            0 -> BillingClient.completeEdit(owner as BillingClient, this, false)
            else -> FileCache.completeEdit(owner as FileCache, this, false)
        }
    }

    fun applyMask() {
        // Needs computeFormatInfo to have succeeded, since the mask index comes from the cached
        // FormatInfo; otherwise nothing changes.
        if (owner == null) return
        val pattern = MaskUtil.values(8)[(owner as FormatInfo).maskIndex]
        val matrix = target as BitGrid
        val maxX = matrix.size
        // Every module the pattern selects is flipped, covering the full size by size grid.
        for (x in 0 until maxX) {
            for (y in 0 until maxX) {
                if (MaskPatterns.isMasked(pattern, x, y)) {
                    matrix.flip(y, x)
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun parse(json: JSONObject): ParcelableValue {
        // Only kind 11 parses a payment intent; every other kind, 12 included, is parsed as a
        // setup intent.
        return when (kind) {
            11 -> parsePaymentIntent(json)
            else -> parseSetupIntent(json)
        }
    }

    @Throws(JSONException::class)
    fun parsePaymentIntent(json: JSONObject): ParsedPaymentIntent {
        val mode = state as PaymentMode
        val types = JsonArrays.toStringList(json.optJSONArray("payment_method_types"))
        val categoryListUnactivated = JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
        val paymentMethods = categoryListUnactivated.map { it.lowercase() }
        val linkFundingSources = json.optJSONArray("link_funding_sources")?.run {
            (0 until length()).map { getString(it) }
        } ?: emptyList()
        val lowercaseLinkFundingSources = linkFundingSources.map { it.lowercase() }
        val countryCode = g5_2.D("country_code", json)
        // The capture setting is mapped by ordinal: 0 automatic, 1 automatic async, 2 manual; any
        // further ordinal throws StateError(13).
        val captureMode = when (mode.captureSetting.ordinal) {
            0 -> CaptureMode.Automatic
            1 -> CaptureMode.AutomaticAsync
            2 -> CaptureMode.Manual
            else -> throw StateError(13)
        }
        val id = target as String?
        val source = flag
        val generatedId = ((owner as () -> Any?).invoke() as Number).toLong()
        val usage = mode.usage
        val amount = mode.amount
        val currency = mode.currency
        val accountId = mode.accountId
        val noPaymentMethods = types.isEmpty()
        // Fields with no source in the JSON are passed as null or 0L.
        return ParsedPaymentIntent(
            id, types, amount, 0L, null, captureMode, null, null, countryCode, generatedId, currency, null, source, null, null,
            null, null, usage, null, null, paymentMethods, lowercaseLinkFundingSources, null, accountId, noPaymentMethods, 5105816,
        )
    }

    override fun toString(): String {
        // Only kind 4 builds the custom text; other kinds use the inherited text.
        if (kind != 4) return super.toString()
        val omitNullValues = flag
        val sb = StringBuilder(32)
        sb.append(target as String?)
        sb.append('{')
        var node = (state as q82).d as q82?
        var separator = ""
        while (node != null) {
            val value = node.c
            // With flag set, null values are skipped and get no separator, so a name "Box" with
            // entries a=1, b=null, c=2 prints Box{a=1, c=2}.
            if (!omitNullValues || value != null) {
                sb.append(separator)
                val name = node.b as String?
                if (name != null) {
                    sb.append(name)
                    sb.append('=')
                }
                if (value != null && value.javaClass.isArray) {
                    // Wrapping the array in another array lets deepToString print nested contents;
                    // the outer brackets are then cut off, so intArrayOf(1, 2) prints as [1, 2].
                    val text = Arrays.deepToString(arrayOf<Any?>(value))
                    sb.append(text, 1, text.length - 1)
                } else {
                    sb.append(value)
                }
                separator = ", "
            }
            node = node.d as q82?
        }
        sb.append('}')
        return sb.toString()
    }
}
