// Stand-in for a minified class of Compose (size modifiers), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package androidx.compose.foundation.layout

object c_2 {
    /** The modifier that fills the whole size it is given (for app.signup.ui.UiHelpers); there is no layout here to size. */
    @JvmField
    val c: j2.p_2 = j2.m_2.a

    /** [modifier] filling [fraction] of the width it is given; there is no layout here to size. */
    @JvmStatic
    fun c(modifier: j2.p_2, fraction: Float): j2.p_2 = modifier

    /** [modifier] sized [size] dp square; there is no layout here to size. */
    @JvmStatic
    fun j(modifier: j2.p_2, size: Float): j2.p_2 = modifier

    /** [modifier] at least [minHeight] dp high (for app.checkout.PaymentMethodRowButton); there is no layout here to size. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: j2.p_2, minHeight: Float): j2.p_2 = modifier

    /** [modifier] padded by [horizontal] dp at both sides (for app.checkout.PaymentMethodRowButton); there is no layout here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(modifier: j2.p_2, horizontal: Float): j2.p_2 = modifier
}
