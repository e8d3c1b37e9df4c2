package app.dialog

/**
 * Opens the url in the Custom Chrome Tabs
 */
data class OpenCustomTab(
    val url: String,
) : AuthFlowAction()
