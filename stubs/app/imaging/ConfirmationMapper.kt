// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): it turns a finished next action into the analytics event that
// app.flow2.SwitchingSuspendLambda kind 11 reports.
package app.imaging

import app.payment2.ActionConfirmation

object ConfirmationMapper {
    /** The event name for [confirmation]'s action, or null when it names none. */
    fun map(confirmation: ActionConfirmation): String? = confirmation.kind?.let { "action_$it" }
}
