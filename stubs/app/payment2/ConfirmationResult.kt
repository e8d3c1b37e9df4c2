// Stand-in for classes of the card payment SDK, under the names the app's code names (the payment
// processor's SDK is not rebuilt): how a payment confirmation ended, as
// app.flow2.SwitchingSuspendLambda kind 11 folds it into the sheet's button state. They hold only
// the members it reads.
package app.payment2

/** How a confirmation ended: completed, cancelled, or handed to an outside flow ([ExternalConfirmation]). */
interface ConfirmationResult

class CompletedConfirmation : ConfirmationResult

class CancelledConfirmation : ConfirmationResult

/**
 * The outside flow's [result]: a [RedirectConfirmation], an [ActionConfirmation] or a [NullConfirmation].
 * app.dispatch2.FunctionReferenceAdapter builds it instead from a failed payment's [error], [message]
 * and [type]; it then has no [result].
 */
class ExternalConfirmation private constructor(
    val result: Any?,
    val error: Throwable?,
    val message: String?,
    val type: Any?,
) : ConfirmationResult {
    constructor(result: Any) : this(result, null, null, null)

    constructor(error: Throwable, message: String?, type: Any?) : this(null, error, message, type)
}

/**
 * The redirect failed with [error]; [errorCode] is the processor's code for it.
 * app.dispatch2.FunctionReferenceAdapter builds it instead from a redirected payment's [intent],
 * [option], [isDeferred] and [isCompleted]; it then has no error.
 */
class RedirectConfirmation private constructor(
    private val failure: Throwable?,
    val errorCode: String?,
    val intent: Any?,
    val option: Any?,
    val isDeferred: Boolean,
    val isCompleted: Boolean,
) {
    constructor(error: Throwable, errorCode: String?) : this(error, errorCode, null, null, false, false)

    constructor(intent: Any?, option: Any?, isDeferred: Boolean, isCompleted: Boolean) :
        this(null, null, intent, option, isDeferred, isCompleted)

    /** The failure; only the error form has one. */
    val error: Throwable
        get() = failure ?: throw IllegalStateException("This redirect did not fail")
}

/** The next action ended with [message] to show; [kind] names the action. */
class ActionConfirmation(val kind: String?, val message: String?)

/** The outside flow gave nothing back; app.dispatch2.FunctionReferenceAdapter gives it the completed [intent]. */
class NullConfirmation(val intent: Any?) {
    constructor() : this(null)
}
