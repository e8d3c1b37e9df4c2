// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package com.stripe.android.paymentsheet.addresselement

import android.app.Activity

open class AddressElementActivity : Activity() {
    /** The address screen's content (Compose UI, for app.payment3.FunctionDispatcher); nothing is drawn. */
    @Suppress("UNUSED_PARAMETER")
    fun q(adapter: fs.l_2, state: s6.c0_2, composer: x1.o_2, changed: Int) {
    }
}
