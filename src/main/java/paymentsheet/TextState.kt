package paymentsheet

/** A text field's state. */
data class TextState(val text: String)
