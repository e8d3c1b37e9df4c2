// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils and app.checkout.PaymentSheetLambda use.
package ut

object a_2 {
    /** The painter of the drawable resource [resId]. */
    @JvmStatic
    fun I(resId: Int, composer: androidx.compose.runtime.Composer, changed: Int): v2.a_2 = v2.a_2(resId)

    /** The element after [element] in [elements]; null when it is the last one or not there. */
    @JvmStatic
    fun <T> u(elements: Iterable<T>, element: T?): T? {
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) return if (iterator.hasNext()) iterator.next() else null
        }
        return null
    }

    /** Rounds to the nearest Long (app.billboard3.ContinuationTask). */
    @JvmStatic
    fun M(value: Double): Long = Math.round(value)

    /** [value] rounded to the nearest Int (for app.camera.ActionHolder). */
    @JvmStatic
    fun L(value: Float): Int = Math.round(value)
}
