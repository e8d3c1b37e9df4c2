package app.query

import app.animation.Keyframe
import keyframes.IndexedKeyframeAnimation
import keyframes.KeyframeAnimation
import keyframes.ListKeyframeAnimation
import request.ParamWriter
import spec.ComponentSpec
import spec.CouponsLazyInitializer
import spec.FloatComponentSpec
import spec.Frame
import java.net.URLEncoder
import java.util.Locale

/**
 * Parameters backed by a mutable list of entries.
 */
class QueryParams(@JvmField val params: ArrayList<Any?>) : BillboardPresenter, CouponsLazyInitializer, ParamWriter {

    /**
     * Creates a query params instance with no parameters.
     */
    constructor() : this(ArrayList<Any?>())

    /**
     * Creates a query params instance holding a copy of the specified entries, or none if null.
     */
    constructor(params: List<Any?>?) : this(ArrayList<Any?>(params ?: ArrayList<Any?>(0)))

    /**
     * Creates a query params instance with one spec per index of the specified frame,
     * each built from the two given values and the frame's value at that index.
     */
    constructor(value: Float, type: Float, transformations: Frame) : this(
        ArrayList<Any?>().apply {
            // An empty frame gives no entries, which toBody and isSingle then fail or report false
            // on.
            for (i in 0 until transformations.size()) {
                add(FloatComponentSpec(value, type, transformations.get(i)))
            }
        }
    )

    /**
     * Creates an indexed animation when the first entry is static, otherwise a list animation.
     */
    override fun toBody(): KeyframeAnimation {
        // Only the first entry decides the animation type. An empty list throws here, and so does
        // a first entry that is not a Keyframe.
        val firstIsStatic = (params[0] as Keyframe).isStatic()
        return if (firstIsStatic) IndexedKeyframeAnimation(1, params) else ListKeyframeAnimation(params)
    }

    /**
     * Adds a `key=value` entry, with the value URL-encoded.
     */
    override fun addParam(key: String, value: String) {
        // Only the value is URL-encoded; the key is written as given. Locale.US keeps the format
        // independent of the device locale, so ("q", "a b") becomes "q=a+b".
        params.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    /**
     * Returns the backing list.
     */
    override fun getParams(): List<Any?> = params

    /**
     * True if this parameter set holds a single element and that element is static.
     */
    override fun isSingle(): Boolean = params.size == 1 && (params[0] as Keyframe).isStatic()

    /**
     * Returns the parameter set at the specified index.
     */
    override fun get(i: Int): ComponentSpec = (params[i] as FloatComponentSpec)
}
