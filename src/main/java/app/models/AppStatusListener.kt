package app.models

/** Is told the app's enabled status after the remote config is fetched: [onDisabled] or [onReady]. */
interface AppStatusListener {
    fun onDisabled()

    fun onReady()
}
