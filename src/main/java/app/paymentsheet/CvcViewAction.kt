package app.paymentsheet

/** What the user does on the CVC screen. */
sealed interface CvcViewAction

object SubmitClicked : CvcViewAction

data class CvcChanged(val cvc: String) : CvcViewAction

object BackClicked : CvcViewAction
