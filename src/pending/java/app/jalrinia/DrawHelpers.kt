package app.jalrinia

import app.annotations.Adapter
import app.billing.BillingUtils
import app.dispatch.HashKey
import app.dispatch.LoaderException
import app.drawing.Brush
import app.drawing.Brushes
import app.drawing.ColorFilter
import app.drawing.DrawCanvas
import app.drawing.DrawContext
import app.drawing.ImageSource
import app.drawing.PaintFactory
import app.drawing.PathState
import app.drawing.RoundRectData
import app.drawing.ShaderConfig
import app.drawing.Stroker
import app.drawing.Texture
import app.json.JsonWriter
import app.screens.BillboardFragment
import app.screens.ScreenType
import app.ssl.ConscryptCheck
import app.util.NumberBoxing
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.android.volley.Request
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.VolleyManager
import org.json.JSONArray
import java.util.HashMap

fun applyRepoMode(fragment: BillboardFragment) {
    fragment.showEmptyState(ScreenType.REPO)
}

/**
 * Codes outside 1..5 return the text "null", not a null reference, so callers never get null back.
 */
fun getDataSourceName(i: Int): String {
    return when (i) {
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        5 -> "MEMORY_CACHE"
        else -> "null"
    }
}

/**
 * Codes outside 1..6 return the text "null".
 */
fun getEncodeStepName(i: Int): String {
    return when (i) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}

fun encodeWithSerializer(
    writer: JsonWriter,
    serializer: Adapter,
    value: Any?
) {
    // A null-safe source gets the value even when it is null. Otherwise a null value is written as
    // a JSON null and the serializer is never called.
    if (serializer.getSource().isNullSafe()) {
        writer.encodeValue(serializer, value)
    } else if (value == null) {
        writer.writeNull()
    } else {
        writer.encodeValue(serializer, value)
    }
}

// Both values pack two floats: x in the high 32 bits, y in the low 32 bits.
fun subtractOffsets(first: Long, second: Long): Long {
    // The halves are subtracted as floats, not as raw integers. For example, (3f, 5f) minus (1f,
    // 2f) gives (2f, 3f).
    val dx = Float.fromBits((first shr 32).toInt()) -
        Float.fromBits((second shr 32).toInt())
    val dy = Float.fromBits((first and 0xFFFFFFFFL).toInt()) -
        Float.fromBits((second and 0xFFFFFFFFL).toInt())
    val xBits = dx.toRawBits()
    val yBits = dy.toRawBits()
    // Masking stops a negative y, whose sign bit is set, from sign-extending into the x half.
    return (xBits.toLong() shl 32) or (yBits.toLong() and 0xFFFFFFFFL)
}

fun isNotConscrypt(i: Int): Boolean {
    return !ConscryptCheck.isAvailable()
}

/**
 * Returns true when Conscrypt is absent. When it is present, returns true only if the reflective
 * check reports a FIPS build. Any failure in the lookup or the Boolean cast lands in the catch and
 * counts as not FIPS.
 */
fun isFipsBoringSslBuild(i: Int): Boolean {
    if (ConscryptCheck.isAvailable()) {
        var fipsBuild = false
        try {
            // Reflection means there is no compile-time reference to this method. A Conscrypt
            // without it is caught below.
            val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
            val isBoringSslFIPSBuild = conscryptClass
                .getMethod("isBoringSslFIPSBuild")
                .invoke(null) as Boolean
            fipsBuild = isBoringSslFIPSBuild
        } catch (e: Exception) {
            ConscryptCheck.logger
                .info("Conscrypt is not available or does not support checking for FIPS build.")
        }
        if (!fipsBuild) {
            return false
        }
    }
    return true
}

/**
 * The bounds and radii buffers are allocated on first use and then reused from pathState on later
 * calls.
 */
fun addRoundRectPath(pathState: PathState, rect: RoundRectData) {
    if (pathState.bounds == null) {
        pathState.bounds = RectF()
    }
    val bounds = pathState.bounds!!
    bounds.set(rect.left, rect.top, rect.right, rect.bottom)
    if (pathState.radii == null) {
        pathState.radii = FloatArray(8)
    }
    val radii = pathState.radii!!
    // Each corner packs the x radius in the high 32 bits and the y radius in the low 32 bits. They
    // are stored as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, which
    // is the 8-float layout Path.addRoundRect reads.
    val topLeft = rect.topLeft
    radii[0] = Float.fromBits((topLeft shr 32).toInt())
    radii[1] = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
    val topRight = rect.topRight
    radii[2] = Float.fromBits((topRight shr 32).toInt())
    radii[3] = Float.fromBits((topRight and 0xFFFFFFFFL).toInt())
    val bottomRight = rect.bottomRight
    radii[4] = Float.fromBits((bottomRight shr 32).toInt())
    radii[5] = Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
    val bottomLeft = rect.bottomLeft
    radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
    radii[7] = Float.fromBits((bottomLeft and 0xFFFFFFFFL).toInt())
    val path = pathState.path
    val roundBounds = pathState.bounds!!
    val roundRadii = pathState.radii!!
    path.addRoundRect(roundBounds, roundRadii, Path.Direction.CCW)
}

// Set bits in mask replace the matching argument with its default.
fun drawCircleWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    radius: Float,
    center: Long,
    style: Brush,
    mask: Int
) {
    // Mask bit 4 centers on canvas.getLocalSize(), and bit 0x10 uses the default brush. Color and
    // radius are always used as passed.
    val circleCenter = if ((mask and 4) != 0) canvas.getLocalSize() else center
    val brush = if ((mask and 0x10) != 0) Brushes.DEFAULT else style
    canvas.drawCircle(color, radius, circleCenter, brush)
}

fun drawImageWithDefaults(
    canvas: DrawCanvas,
    image: ImageSource,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: ColorFilter,
    quality: Int,
    mask: Int
) {
    // Bit 0x10 draws at the source size, 0x20 forces alpha 1, and 0x200 forces quality 1. The
    // source offset is always 0.
    val size = if ((mask and 0x10) != 0) srcSize else dstSize
    val drawAlpha = if ((mask and 0x20) != 0) 1.0f else alpha
    val filterQuality = if ((mask and 0x200) != 0) 1 else quality
    canvas.drawImage(image, 0L, srcSize, size, drawAlpha, colorFilter, filterQuality)
}

fun drawStrokedLine(
    context: DrawContext,
    stroker: Stroker,
    start: Long,
    end: Long,
    strokeWidth: Float,
    alpha: Float,
    mask: Int
) {
    var lineAlpha = alpha
    if ((mask and 0x40) != 0) {
        lineAlpha = 1.0f
    }
    val state = context.state
    val canvas = state.holder.canvas
    var paint = state.paint
    // The paint is created once and kept on state. Each later setting is written only when it
    // differs from the stored value.
    if (paint == null) {
        paint = PaintFactory.create()
        paint.l(1)
        state.paint = paint
    }
    val nativePaint = paint.b as Paint
    stroker.applyStroke(lineAlpha, state.pen.getScale(), paint)
    if (paint.d != null) {
        paint.i(null)
    }
    if (paint.a != 3) {
        paint.g(3)
    }
    if (nativePaint.strokeWidth != strokeWidth) {
        nativePaint.strokeWidth = strokeWidth
    }
    // The miter limit is always reset to 4.
    if (nativePaint.strokeMiter != 4.0f) {
        nativePaint.strokeMiter = 4.0f
    }
    if (paint.d() != 0) {
        paint.j(0)
    }
    if (paint.e() != 0) {
        paint.k(0)
    }
    if (!nativePaint.isFilterBitmap) {
        nativePaint.isFilterBitmap = true
    }
    canvas.drawPoint(start, end, paint)
}

fun drawTexturedPath(
    canvas: DrawCanvas,
    pathState: PathState,
    texture: Texture,
    alpha: Float,
    style: ShaderConfig,
    mask: Int
) {
    // Bit 4 forces alpha 1, bit 8 uses the default style, and bit 0x20 passes 3 instead of 0.
    canvas.drawTexturedPath(
        pathState,
        texture,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) Brushes.DEFAULT else style,
        if ((mask and 0x20) != 0) 3 else 0
    )
}

fun drawLineWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    endOffset: Long,
    alpha: Float,
    filter: ColorFilter?,
    mask: Int
) {
    // Subtracting 0L (both halves +0f) leaves the bounds unchanged, so bit 4 makes the line reach
    // the full bounds. The line always starts at 0L.
    val end = if ((mask and 4) != 0) {
        subtractOffsets(canvas.getBounds(), 0L)
    } else {
        endOffset
    }
    val colorFilter = if ((mask and 0x20) != 0) null else filter
    val blendMode = if ((mask and 0x40) != 0) 3 else 0
    canvas.drawLine(
        color,
        0L,
        end,
        if ((mask and 8) != 0) 1.0f else alpha,
        Brushes.DEFAULT,
        colorFilter,
        blendMode
    )
}

fun drawRoundRect(
    context: DrawContext,
    texture: Texture,
    origin: Long,
    extent: Long,
    cornerRadius: Long,
    style: Brush,
    mask: Int
) {
    // Bit 2 moves the origin to 0L. Bit 4 sizes the rectangle to fill what remains of the bounds.
    // For example, bounds (100, 50) with offset (10, 5) give size (90, 45), so right is 100 and
    // bottom is 50.
    var offset = origin
    var size = extent
    if ((mask and 2) != 0) offset = 0L
    if ((mask and 4) != 0) size = subtractOffsets(context.getBounds(), offset)
    val brush = if ((mask and 0x20) != 0) Brushes.DEFAULT else style
    val state = context.state
    val canvas = state.holder.canvas
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
    val right = Float.fromBits((offset shr 32).toInt()) +
        Float.fromBits((size shr 32).toInt())
    val bottom = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) +
        Float.fromBits((size and 0xFFFFFFFFL).toInt())
    // cornerRadius packs the x radius in the high half and the y radius in the low half.
    canvas.drawRoundRect(
        x,
        y,
        right,
        bottom,
        Float.fromBits((cornerRadius shr 32).toInt()),
        Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
        state.createShader(texture, brush, 1.0f, null, 3, 1)
    )
}

fun drawArcWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    offset: Long,
    size: Long,
    radius: Long,
    style: Brush,
    mask: Int
) {
    // Bit 2 moves the top-left to 0L. The other arguments are always used as passed.
    val topLeft = if ((mask and 2) != 0) 0L else offset
    canvas.drawArc(color, topLeft, size, radius, style)
}

/**
 * Values 1..4 map to themselves, and any other value throws NullPointerException.
 */
fun mapToCode(i: Int): Int {
    return when (i) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}

/**
 * Valid codes are 1..17, and any other value throws NullPointerException.
 */
fun getParamKey(i: Int): String {
    return when (i) {
        1 -> "anon_id"
        2 -> "fb_login_id"
        3 -> "madid"
        4 -> "page_id"
        5 -> "page_scoped_user_id"
        6 -> "ud"
        7 -> "advertiser_tracking_enabled"
        8 -> "application_tracking_enabled"
        9 -> "consider_views"
        10 -> "device_token"
        11 -> "extInfo"
        12 -> "include_dwell_data"
        13 -> "include_video_data"
        14 -> "install_referrer"
        15 -> "installer_package"
        16 -> "receipt_data"
        17 -> "url_schemes"
        else -> throw NullPointerException()
    }
}

/**
 * Int overflow wraps silently. For example, "a" (hash 97) with seed 31 and multiplier 31 gives (97
 * + 31) * 31 = 3968.
 */
fun combineStringHash(seed: Int, multiplier: Int, text: String): Int {
    return (text.hashCode() + seed) * multiplier
}

fun combineObjectHash(seed: Int, multiplier: Int, key: HashKey): Int {
    return (key.hashCode() + seed) * multiplier
}

fun wrapValue(value: Any?): LoaderException {
    BillingUtils.checkValue(value)
    return LoaderException(12)
}

fun getBundleValue(bundle: Bundle, first: String?, second: String, third: String?, key: String?): Any? {
    return bundle.get(key)
}

/**
 * For example, (3, 7, "k", "_") gives "k3_7".
 */
fun buildKey(first: Int, second: Int, prefix: String, separator: String): String {
    return StringBuilder(prefix)
        .append(first)
        .append(separator)
        .append(second)
        .toString()
}

/**
 * The stored sign-in token, or null when no one is signed in.
 */
fun TrinumDal.Companion.getUserToken2(): String? {
    return getInstance().userPrefs.userToken
}

fun concatStrings(prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(suffix).toString()
}

fun concatBuilder(prefix: String, builder: StringBuilder): String {
    return StringBuilder(prefix).append(builder).toString()
}

/**
 * Yields start..length-1. A start at or past the length yields nothing.
 */
fun iterateIndices(array: JSONArray, start: Int): Iterator<Int> {
    return (start until array.length()).iterator()
}

fun singletonMap(key: String, value: String): Map<String, String> {
    return mapOf(Pair(key, value))
}

/**
 * If both keys are equal, the second value wins.
 */
fun putIntParams(first: Int, map: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
    map[firstKey] = NumberBoxing.box(first)
    map[secondKey] = NumberBoxing.box(second)
}

fun <T> cancelRequestByMethod(element: StackTraceElement, expectedName: String, manager: VolleyManager, request: Request<T>) {
    val methodName = element.methodName
    manager.addToRequestQueueAndCancelPending(request, methodName)
}

/**
 * The managers' form: queues this request tagged with the calling method's name.
 */
fun <T> Request<T>.cancelRequestByMethod(methodName: String, manager: VolleyManager) {
    manager.addToRequestQueueAndCancelPending(this, methodName)
}

/**
 * The same helpers for callers that name the class.
 */
object DrawHelpers {
    @JvmStatic fun applyRepoMode(fragment: BillboardFragment) = app.jalrinia.applyRepoMode(fragment)
    @JvmStatic fun combineStringHash(seed: Int, multiplier: Int, text: String) = app.jalrinia.combineStringHash(seed, multiplier, text)
    @JvmStatic fun getUserToken2(companion: TrinumDal.Companion) = companion.getUserToken2()
    @JvmStatic fun iterateIndices(array: JSONArray, start: Int) = app.jalrinia.iterateIndices(array, start)
    @JvmStatic fun fromHtml(flags: Int, source: String) = HtmlCompat.fromHtml(source, flags)
}
