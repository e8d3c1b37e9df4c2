/*
 * Provides many small interface implementations in one class, where the integer type picks the
 * behaviour of a few methods: type 2 makes getInstance return a Cipher instead of a MessageDigest,
 * and type 28 changes toString. The methods that do real work are a piecewise-linear curve lookup,
 * writing a GIF drawable's raw bytes to a file, and the cipher or digest lookup. Most other
 * overrides do nothing or return an already-completed future. The only instance state is the
 * immutable type, and the companion holds a nullable shared instance and a default one.
 */
package gif.encoder

import app.dispatch.TimeSource
import ah.CornerSize
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.a1_2
import b6.Hints
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.useinsider.insider.e0_2
import e9.GifDrawable
import e9.GifFrameLoader
import f4.Density
import app.multi.Controller
import fc.FacebookRequestErrorClassification
import fc.FetchedAppSettingsManager
import fc.Logger
import g9.EngineWrapper
import hd.ScreenTracker
import io.sentry.android.core.r0
import io.sentry.hints.i_2
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import k0.FrameCallbacks
import k0.FrameInfo
import k0.FrameListener
import k0.ProgressCallback
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import mb.FacebookSdk
import mb.LoggingBehavior
import n0.EmptyFutures
import n0.FutureUtil
import app.viewmodel.ViewModelCallbacks
import app.util.io.ByteBufferUtil
import nb.Analytics
import o0.ImageSession
import p1.PrefsListener
import app.flags.FlagProvider
import app.image.Options
import app.image.ResourceEncoder
import t8.Resource
import u8.MemoryTrimmable

class GifFrameEncoder(@JvmField val type: Int) :
    TimeSource,
    CornerSize,
    ViewModelCallbacks,
    OnCompleteListener<Any?>,
    ResourceEncoder<Any>,
    EngineWrapper<Any>,
    ScreenTracker,
    FrameCallbacks,
    PrefsListener,
    FlagProvider {

    /**
     * Ignores both arguments and always builds a type-16 instance.
     */
    constructor(controller: Controller?, fragmentState: a1_2?) : this(16)

    companion object {
        // Starts null and nothing here assigns it, so any reader must handle null.
        @JvmField
        var sharedInstance: GifFrameEncoder? = null

        // Type 29 matches neither special case, so this instance's getInstance returns a
        // MessageDigest.
        @JvmField
        val DEFAULT = GifFrameEncoder(29)

        // Requires boundaries sorted ascending, because binarySearch needs that, and non-empty,
        // with targets at least as long.
        @JvmStatic
        fun interpolateCurve(
            value: Float,
            boundaries: FloatArray,
            targets: FloatArray,
        ): Float {
            // The curve is looked up by magnitude and the sign is put back at the end, so -2 maps
            // to minus whatever 2 maps to.
            val absValue = abs(value)
            val direction = sign(value)

            var idx = Arrays.binarySearch(boundaries, absValue)
            if (idx >= 0) {
                return targets[idx] * direction
            }

            // Turns binarySearch's negative result into the insertion point. With boundaries
            // [1,3], a value of 2 returns -2, which gives idx 1.
            idx = -idx - 1

            // Past the last boundary the result extrapolates along the line through the origin and
            // the last point. With [1,3]→[10,30], the value 5 gives 30/3*5 = 50.
            if (idx - 1 >= boundaries.size - 1) {
                val endBoundary = boundaries[boundaries.size - 1]
                val endTarget = targets[boundaries.size - 1]
                if (endBoundary == 0f) return 0f
                return endTarget / endBoundary * value
            }

            val d1: Float
            val d2: Float
            val ap: Float
            val o: Float

            // Below the first boundary the curve starts from (0,0). With [1,3]→[10,30], the value
            // 0.5 gives 5.
            if (idx - 1 == -1) {
                d1 = boundaries[0]
                d2 = targets[0]
                ap = 0f
                o = 0f
            } else {
                // Example: with [1,3]→[10,30], the value -2 uses the segment 1..3 with t = 0.5, so
                // interp is 20 and the result is -20.
                ap = boundaries[idx - 1]
                d1 = boundaries[idx]
                o = targets[idx - 1]
                d2 = targets[idx]
            }

            // When both bounds are equal, t is 0 so there is no division by zero. Clamping t to
            // 0..1 keeps the result between the two targets.
            val t = if (ap == d1) 0f else (absValue - ap) / (d1 - ap)
            val interp = o + max(0f, min(1f, t)) * (d2 - o)
            return interp * direction
        }

        @JvmStatic
        fun logMessage(behavior: LoggingBehavior?, tag: String, message: String) {
            // Delegates unchanged, so both entry points behave the same.
            logDebug(behavior, tag, message)
        }

        @JvmStatic
        fun logFormatted(
            behavior: LoggingBehavior?,
            tag: String,
            message: String?,
            vararg args: Any?,
        ) {
            // Only takes the logging-behaviour lock; nothing is written.
            synchronized(FacebookSdk.b) {}
        }

        @JvmStatic
        fun logDebug(behavior: LoggingBehavior?, tag: String, message: String) {
            // Only takes the logging-behaviour lock; nothing is written.
            synchronized(FacebookSdk.b) {}
        }
    }

    override fun toPx(size: Long, density: Density?): Float = 0f

    override fun getEmptyFuture(): ListenableFuture<*> = EmptyFutures.nullFuture

    /**
     * Counts from boot and includes deep sleep, so wall-clock changes do not affect it.
     */
    override fun now(): Long = SystemClock.elapsedRealtime()

    override fun getHintsFuture(hints: Hints?): ListenableFuture<*> = FutureUtil.immediateFuture(i_2(11))

    override fun setLoopCount(count: Int) {}

    override fun setFrameListener(listener: FrameListener?) {}

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any =
        when (type) {
            // A null provider means the platform's default provider lookup. Unknown algorithms
            // throw the declared exceptions to the caller.
            2 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }

    override fun reset() {}

    override fun setOptions(options: ImageSession?) {}

    override fun getFutureList(
        frameIds: ArrayList<*>?,
        page: Int,
        count: Int,
    ): ListenableFuture<*> =
        FutureUtil.immediateFuture(Collections.EMPTY_LIST)

    override fun release() {}

    override fun getFrameInfo(): FrameListener? = null

    override fun setCallback(callback: ProgressCallback?) {}

    override fun encode(data: Any, target: File, options: Options): Boolean {
        // Throws ClassCastException if data is not a Resource that wraps a GifDrawable.
        val drawable = (data as Resource<*>).get() as GifDrawable
        try {
            // The read-only view has its own position, so writing does not move the source
            // buffer's position.
            ByteBufferUtil.toFile((drawable.a.b as GifFrameLoader).a.d.asReadOnlyBuffer(), target)
            return true
        } catch (exception: IOException) {
            // A failure returns false whether or not logging is enabled. Only the warning itself
            // depends on the log level.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                r0.m("GifEncoder", "Failed to encode GIF drawable data", exception)
            }
            return false
        }
    }

    override fun getEncodeStrategy(encodingOptions: Options): Int = 1

    override fun onComplete(result: Task<Any?>) {
        // Logs on every completion, without checking whether the task succeeded.
        Analytics.log(e0_2.showNativeRatingFlowSuccess, 4, arrayOf<Any?>())
    }

    override fun flush() {}

    override fun drawFrame(decodedBitmap: Bitmap?, configSource: MemoryTrimmable?) {}

    @Synchronized
    fun getErrorClassification(): FacebookRequestErrorClassification? {
        // If no settings are available, the default classification is returned.
        val settings = FetchedAppSettingsManager.b(FacebookSdk.b())
            ?: return FacebookRequestErrorClassification.d.v()
        return settings.e
    }

    override fun toString(): String =
        when (type) {
            // Any other type falls back to Object's class-name-and-hash form.
            28 -> "ZeroCornerSize"
            else -> super.toString()
        }

    override fun getFrameFuture(i: Int): ListenableFuture<*> {
        return FutureUtil.immediateFuture(FrameInfo())
    }

    @Synchronized
    fun clearAccessToken(accessToken: String) {
        FacebookSdk.h(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        // Runs while this instance's monitor is still held, which maskToken also takes. Kotlin
        // monitors are reentrant, so the nested call does not block.
        maskToken(accessToken)
    }

    @Synchronized
    fun maskToken(original: String) {
        val cache = Logger.d
        // Stores the fixed replacement text under the original token. Calling again with the same
        // token just writes the same pair again.
        cache.put(original, "ACCESS_TOKEN_REMOVED")
    }

    override fun getEnabledFlag(): Any {
        val flags = l7_2.b.a.a as m7_2
        val enabled = n7_2.a.b() as Boolean
        return enabled
    }
}
