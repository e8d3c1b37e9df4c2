package paymentsheet

/** The user changed a field's text. */
data class TextChanged(val text: String)
