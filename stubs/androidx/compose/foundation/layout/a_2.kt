// Stand-in for a minified class of Compose (padding helpers), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package androidx.compose.foundation.layout

import f4.m_2

object a_2 {
    /** The start padding of [padding] for [direction]. */
    @JvmStatic
    fun d(padding: k1.q0_2, direction: m_2): Float = if (direction == m_2.Ltr) padding.b(direction) else padding.d(direction)

    /** The end padding of [padding] for [direction]. */
    @JvmStatic
    fun c(padding: k1.q0_2, direction: m_2): Float = if (direction == m_2.Ltr) padding.d(direction) else padding.b(direction)

    /** [modifier] padded by start, top, end and bottom; there is no layout here to pad. */
    @JvmStatic
    fun l(modifier: j2.p_2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): j2.p_2 = modifier

    /** [modifier] padded by start, top, end and bottom (for app.signup.ui.UiHelpers); there is no layout here to pad. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(modifier: j2.p_2, start: Float, top: Float, end: Float, bottom: Float): j2.p_2 = modifier

    /** [modifier] padded by [padding]; there is no layout here to pad. */
    @JvmStatic
    fun g(modifier: j2.p_2, padding: k1.q0_2): j2.p_2 = modifier

    /** [modifier] padded by [horizontal] on both sides and [vertical] above and below (for app.payment3.DropdownMenuItems). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun i(modifier: j2.p_2, horizontal: Float, vertical: Float): j2.p_2 = modifier

    /** [modifier] sized to its content, [defaults] telling which arguments are left out (for app.checkout.AppBarOrButtonContent); there is no layout here to size. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: j2.p_2, defaults: Int, unused: Int): j2.p_2 = modifier
}
