package zq

import app.ui3.AppUiUtils

/** Composes the Google Pay button's view host again with the arguments it was first given. */
class GooglePayViewHostRestarter(
    private val onPressed: () -> Any?,
    private val allowedPaymentMethods: String,
    private val modifier: j2.p_2,
    private val theme: l_2,
    private val type: m_2,
    private val height: f4.f_2?,
    private val cornerRadius: Float,
    private val enabled: Boolean,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        AppUiUtils.GooglePayViewHost(
            onPressed, allowedPaymentMethods, modifier, theme, type, height, cornerRadius, enabled, composer, changed or 1
        )
    }
}
