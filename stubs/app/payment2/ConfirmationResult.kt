// Stand-in for classes of the card payment SDK, under the names the app's code names (the payment
// processor's SDK is not rebuilt): how a payment confirmation ended, as
// app.flow2.SwitchingSuspendLambda kind 11 folds it into the sheet's button state. They hold only
// the members it reads.
package app.payment2

/** How a confirmation ended: completed, cancelled, or handed to an outside flow ([ExternalConfirmation]). */
interface ConfirmationResult

class CompletedConfirmation : ConfirmationResult

class CancelledConfirmation : ConfirmationResult

/** The outside flow's [result]: a [RedirectConfirmation], an [ActionConfirmation] or a [NullConfirmation]. */
class ExternalConfirmation(val result: Any) : ConfirmationResult

/** The redirect failed with [error]; [errorCode] is the processor's code for it. */
class RedirectConfirmation(val error: Throwable, val errorCode: String?)

/** The next action ended with [message] to show; [kind] names the action. */
class ActionConfirmation(val kind: String?, val message: String?)

/** The outside flow gave nothing back. */
class NullConfirmation
