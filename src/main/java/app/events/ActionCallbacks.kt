package app.events

/** The back and continue taps of a checkout step. */
interface ActionCallbacks {
    fun onBackAction()

    fun onContinueAction()
}
