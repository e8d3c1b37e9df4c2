// Stand-in for a minified suspend lambda of the card payment SDK, under the name the app's code names
// (the payment processor's SDK is not rebuilt); each kind is one of the SDK's main-thread steps.
// Kind 7: an intent that needs no further action ends the launch as succeeded. Kind 10: a checkout
// error is shown. Kind 11: the selection becomes the option to confirm with, null without one.
package tasks

import checkout.CheckoutViewModel
import conversion.ConfigConverter
import conversion.ConfirmationOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import launching.LauncherViewModel
import models.PaymentIntentModel
import outcome.FlowResult

class MainTask(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        7 -> {
            (owner as LauncherViewModel).result.value = FlowResult((value as? PaymentIntentModel)?.clientSecret, 1)
            Unit
        }
        10 -> {
            (owner as CheckoutViewModel).error.value = value as Throwable
            Unit
        }
        11 -> value?.let {
            ConfirmationOption(it, ConfigConverter.fromConfig((owner as CheckoutViewModel).config.sheet), null)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
