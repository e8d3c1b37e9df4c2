/*
 * Keeps each argument of one AppUiUtils.GooglePayButton call so that call can be made again with a
 * new composer.
 */
package br

import app.ui3.AppUiUtils

/** Composes the Google Pay button again with the arguments it was first given. */
class GooglePayButtonRestarter(
    private val allowCreditCards: Boolean,
    private val buttonType: oq.a_2,
    private val billingAddressParameters: tl.h_2,
    private val enabled: Boolean,
    private val onPressed: () -> Any?,
    private val modifier: j2.p_2?,
    private val cardBrandFilter: uo.u_2,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    /**
     * The int passed with the composer is not read.
     */
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // The saved changed flags go through with their lowest bit set, so 4 becomes 5 and 5 stays
        // 5.
        AppUiUtils.GooglePayButton(
            allowCreditCards, buttonType, billingAddressParameters, enabled, onPressed, modifier, cardBrandFilter,
            composer, changed or 1
        )
    }
}
