/*
 * Packages opening checkout for one view and session as a no-argument callback.
 */
package app.cinema.ui

import app.contracts.NowView
import app.events.NowItem

class GoToCheckoutAction(private val view: NowView, private val session: NowItem) : () -> Unit {
    override fun invoke() {
        NowFragment.openCheckout(view, session)
    }
}
