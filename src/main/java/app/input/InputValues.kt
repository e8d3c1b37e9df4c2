package app.input

/** The values the input screen starts with: its text field, second text field and number field. */
data class InputValues(
    val text: String? = "",
    val secondText: String? = "",
    val numberText: String? = "",
)
