package screen

/** What a screen last handled. */
class ScreenState {
    var lastEvent: Any? = null
}

/** Handles a screen's events against its state. */
class ScreenController {
    fun handle(event: Any?, state: ScreenState) {
        state.lastEvent = event
    }
}
