package app.dialog

/**
 * Opens the hosted auth flow at [url].
 */
data class OpenAuthFlowWithUrl(
    val url: String,
) : AuthFlowAction()
