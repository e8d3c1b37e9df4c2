// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package xi

/** The stored session data: [a] the current session's details, [b] when the app went to the background. */
class g0_2(@JvmField val a: k0_2?, @JvmField val b: Long?) {
    companion object {
        /** A copy of [data] with [details] (and [background] where the mask leaves it set). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(data: g0_2, details: k0_2?, background: Long?, processes: Any?, mask: Int): g0_2 =
            g0_2(details, if (mask and 2 != 0) data.b else background)
    }
}
