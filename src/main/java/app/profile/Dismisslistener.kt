package app.profile

import app.events.ToggleCallbacks

/** A dialog whose buttons only close it: the dialog dismisses itself, nothing else happens. */
class Dismisslistener : ToggleCallbacks {
    override fun onOpen() = Unit

    override fun onClose() = Unit
}
