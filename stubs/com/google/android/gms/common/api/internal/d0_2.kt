// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses, and the
// click counter that com.bumptech.glide.c_2's mouse selection keeps (b, c, d), and the
// store of the 3-D Secure SDK's app info that app.coroutine.SuspendAction's kind 10 reads (the
// payment processor's SDK is not rebuilt), and the camera SDK reactive layer's append-only queue of
// values that its behaviour-subject disposables and serialized subscribers keep while they emit (e appends,
// d and f hand them on).
package com.google.android.gms.common.api.internal

import android.content.Context
import android.content.SharedPreferences

/** A gesture detector's settings: [a] is the view configuration they come from. */
class d0_2(@JvmField val a: Any?) {
    private var preferences: SharedPreferences? = null

    /** How many clicks came in a row. */
    @JvmField
    var b: Int = 0

    /** The view configuration ([a]) that tells a repeated click from a new one. */
    @JvmField
    val c: Any? = a

    /** The previous press (an app.pointer.v_2), null before the first. */
    @JvmField
    var d: Any? = null

    /** The app info store kept in [context]'s private preferences. */
    constructor(context: Context) : this(null) {
        preferences = context.getSharedPreferences("sdk_app_info", Context.MODE_PRIVATE)
    }

    /** The preferences that hold "app_version" and "sdk_app_id". */
    fun o(): SharedPreferences = preferences!!

    /** The values appended with [e], in order. */
    private var queued: ArrayList<Any?>? = null

    /** An empty queue with room for [capacity] values; [marker] only tells this form apart. */
    @Suppress("UNUSED_PARAMETER")
    constructor(capacity: Int, marker: Byte) : this(null) {
        queued = ArrayList(capacity)
    }

    /** Appends [value] to the queue. */
    fun e(value: Any?) {
        (queued ?: ArrayList<Any?>().also { queued = it }).add(value)
    }

    /**
     * Hands the queued notifications to [subscriber] in order: the end, an error, or a value. True
     * once one of them ended the stream.
     */
    fun f(subscriber: com.belrorix.camerakit.internal.Subscriber): Boolean {
        val values = queued ?: return false
        for (value in values) {
            when (value) {
                com.belrorix.camerakit.internal.NotificationComplete.COMPLETE -> {
                    subscriber.onComplete()
                    return true
                }
                is com.belrorix.camerakit.internal.ErrorNotification -> {
                    subscriber.onError(value.error)
                    return true
                }
                else -> subscriber.onNext(value)
            }
        }
        return false
    }

    /** Hands the queued values to [predicate] in order, stopping at the first that answers true. */
    fun d(predicate: com.belrorix.camerakit.internal.Predicate) {
        val values = queued ?: return
        for (value in values) {
            if (predicate.test(value)) {
                return
            }
        }
    }
}
