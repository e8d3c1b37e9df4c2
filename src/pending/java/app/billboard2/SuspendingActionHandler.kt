/*
 * Base for action handlers: execute passes the launcher's host to c_2.p and then delegates to the
 * subclass's handleAction. onEvent and onAttach are empty hooks that subclasses may override.
 */
package app.billboard2

import com.bumptech.glide.c_2

internal abstract class SuspendingActionHandler {

    open fun onEvent(
        eventData: EventData,
        eventListener: EventListener,
    ) {
    }

    open fun onAttach() {}

    suspend fun execute(
        launcher: ActionContext,
        arg: Any?,
        paymentElementState: PaymentElementState,
    ) {
        c_2.p(launcher.host)
        handleAction(launcher, arg, paymentElementState)
    }

    abstract suspend fun handleAction(
        launcher: ActionContext,
        arg: Any?,
        paymentElementState: PaymentElementState,
    )
}
