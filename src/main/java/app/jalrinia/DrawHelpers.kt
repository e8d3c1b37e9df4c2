/*
 * Converts small integer codes into fixed names or parameter keys, subtracts pairs of floats
 * packed into a Long, builds strings and keys, and hands Volley requests to a VolleyManager. The
 * DrawHelpers object repeats several top-level functions as @JvmStatic members, and adds HTML
 * parsing and outline drawing. No function keeps state, so each result depends only on its
 * arguments and the objects it calls.
 */
package app.jalrinia

import android.graphics.Paint
import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.android.volley.Request
import graphics.Brush
import graphics.Outline
import layoutnode.Change
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.VolleyManager
import org.json.JSONArray

/**
 * Codes 1 to 5 give fixed names. Any other code gives the four-letter string "null", not a null
 * reference.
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

// Both values pack two floats: x in the high 32 bits, y in the low 32 bits.
fun subtractOffsets(first: Long, second: Long): Long {
    // shr 32 moves the high word down and toInt keeps those 32 bits, so fromBits recovers x. For
    // example, (3, 5) minus (1, 2) gives dx 2.0 and dy 3.0.
    val dx = Float.fromBits((first shr 32).toInt()) -
        Float.fromBits((second shr 32).toInt())
    val dy = Float.fromBits((first and 0xFFFFFFFFL).toInt()) -
        Float.fromBits((second and 0xFFFFFFFFL).toInt())
    val xBits = dx.toRawBits()
    val yBits = dy.toRawBits()
    // The mask is needed because toLong sign-extends. A negative dy has its sign bit set, and
    // without the mask the upper 32 one-bits would overwrite x.
    return (xBits.toLong() shl 32) or (yBits.toLong() and 0xFFFFFFFFL)
}

/**
 * Codes 1 to 4 return themselves, and anything else throws NullPointerException.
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
 * Codes 1 to 17 each select a parameter key, and any other code throws NullPointerException.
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

fun combineStringHash(seed: Int, multiplier: Int, text: String): Int {
    // Int arithmetic wraps on overflow. For example, "a" hashes to 97, so seed 3 and multiplier 31
    // give (97 + 3) * 31 = 3100.
    return (text.hashCode() + seed) * multiplier
}

fun getBundleValue(bundle: Bundle, first: String?, second: String, third: String?, key: String?): Any? {
    return bundle.get(key)
}

fun buildKey(first: Int, second: Int, prefix: String, separator: String): String {
    // For example, buildKey(4, 7, "k", ":") yields "k4:7".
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

fun iterateIndices(array: JSONArray, start: Int): Iterator<Int> {
    // The end is fixed at the array's length when called. Start 2 on a five-element array yields
    // 2, 3, 4, and a start at or past the length yields nothing.
    return (start until array.length()).iterator()
}

fun singletonMap(key: String, value: String): Map<String, String> {
    return mapOf(Pair(key, value))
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
    @JvmStatic fun combineStringHash(seed: Int, multiplier: Int, text: String) = app.jalrinia.combineStringHash(seed, multiplier, text)
    @JvmStatic fun getUserToken2(companion: TrinumDal.Companion) = companion.getUserToken2()
    @JvmStatic fun iterateIndices(array: JSONArray, start: Int) = app.jalrinia.iterateIndices(array, start)
    /**
     * Flags come before source here, the reverse of the order HtmlCompat.fromHtml takes.
     */
    @JvmStatic fun fromHtml(flags: Int, source: String) = HtmlCompat.fromHtml(source, flags)

    /** Fills [outline] with [brush] on the scope's canvas. */
    @JvmStatic fun drawOutline(scope: Change, outline: Outline, brush: Brush) {
        // A new anti-aliased Paint is made on each call. The brush sets it up before drawPath
        // runs, so the fill uses the brush's settings.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush.applyTo(paint)
        scope.canvas.drawPath(outline.path, paint)
    }
}
