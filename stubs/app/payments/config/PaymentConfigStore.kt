// Stand-in for a piece of the card payment SDK (its card-number metadata lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only what
// app.screens.SwitchedInvoker0 kind 3 uses and fetches nothing.
package app.payments.config

import android.content.Context
import android.content.SharedPreferences

/** Where the payment configuration is saved. */
class PaymentConfigStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("payment_config", Context.MODE_PRIVATE)
}
