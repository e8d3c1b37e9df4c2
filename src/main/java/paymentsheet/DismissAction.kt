package paymentsheet

/** Closes the sheet. */
object DismissAction
