package app.forms

/** A form's response, handed to the screen that asked for it. */
data class Response(val value: Any?)
