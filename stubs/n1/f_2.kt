// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package n1

/** A bring-into-view node; [v0] is the scrolling container it asks. */
class f_2(@JvmField val v0: Container) {
    /**
     * A scrolling container of the size [C0] (width in the high 32 bits, height in the low ones); [y0]
     * holds its pending requests, [D0] whether it is bringing them into view.
     */
    class Container(@JvmField var C0: Long) {
        @JvmField
        val y0 = Requests()

        @JvmField
        var D0 = false

        /** Whether [bounds] lie wholly inside a container of [size]. */
        fun A0(bounds: p2.c_2, size: Long): Boolean {
            val width = (size ushr 32).toInt().toFloat()
            val height = (size and 0xFFFFFFFFL).toInt().toFloat()
            return bounds.a >= 0f && bounds.b >= 0f && bounds.c <= width && bounds.d <= height
        }

        /** Brings the pending requests into view; nothing animates here, so each one is done at once. */
        fun B0() {
            D0 = true
            val requests = y0.b
            while (requests.c > 0) {
                val request = requests.a[requests.c - 1] as i1.i_2
                requests.k(request)
                request.b.resume()
            }
            D0 = false
        }
    }

    /** The pending requests, in [b]. */
    class Requests {
        @JvmField
        val b = z1.e_2()
    }
}
