// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses, and the standard
// library's one-entry map (kotlin.collections.mapOf) that app.viewmodel2.CallbackDispatcher reads under this name.
package dt

object o_2 {
    /** A payment method's icon, from [iconRes] or [iconUrl]; there is no window here to draw it in. */
    @JvmStatic
    fun h(
        iconRes: Int, iconUrl: String?, imageLoader: ks.x_2, tinted: Boolean, modifier: j2.p_2?, alignment: j2.c_2,
        composer: x1.o_2, changed: Int
    ) {
    }

    /** A read-only map holding the one entry [pair], as the standard library's mapOf(pair) gives. */
    @JvmStatic
    fun K(pair: Pair<*, *>): Map<*, *> = mapOf(pair)

    /** [modifier] scrolled by drags along [orientation] (for app.signup.ui.UiHelpers); there is no input here to scroll by. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun R(
        modifier: j2.p_2, state: Any?, orientation: i1.m0_2, enabled: Boolean, flingBehavior: i1.l_2, interactionSource: Any?,
        composer: x1.o_2
    ): j2.p_2 = modifier

    /** A read-only list holding the one [element], as the standard library's listOf(element) gives (for app.signup.ui.UiHelpers). */
    @JvmStatic
    fun K(element: String): List<String> = listOf(element)

    /** Where [value] stands in the sorted [list] (binarySearch): its index, or -(insertion point) - 1. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(list: List<*>, value: Int): Int = (list as List<Int>).binarySearch(value)

    /** The size of [items] when it is a collection, else [default] (collectionSizeOrDefault), to size a list mapped from it. */
    @JvmStatic
    fun v(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** The payment methods' row of [items] (for app.payment3.FunctionDispatcher); there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: j2.p_2, items: List<*>, onItem: Function1<*, *>, composer: x1.o_2, changed: Int) {
    }
}
