// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package i3

/**
 * Builds an event as the transport keeps it: [b] the transport name, [c] its code, [d] the encoded
 * payload, [e] the event time, [f] the uptime, [g] its metadata, [h] the product id; [c] builds it.
 */
class c1_2 {
    @JvmField var b: String? = null
    @JvmField var c: Int? = null
    @JvmField var d: yc.k? = null
    @JvmField var e: Long = 0
    @JvmField var f: Long = 0
    @JvmField var g: HashMap<String, String>? = null
    @JvmField var h: Int? = null

    /** The event built from what was set; the name and the payload are required. */
    fun c(): Event {
        val name = b ?: throw IllegalStateException("Missing required properties: transportName")
        val payload = d ?: throw IllegalStateException("Missing required properties: encodedPayload")
        return Event(name, c, payload, e, f, HashMap(g ?: HashMap()), h)
    }

    /** An event as the transport keeps it. */
    class Event(
        @JvmField val name: String,
        @JvmField val code: Int?,
        @JvmField val payload: yc.k,
        @JvmField val time: Long,
        @JvmField val uptime: Long,
        @JvmField val metadata: Map<String, String>,
        @JvmField val productId: Int?
    )
}
