package actions

import app.events.ToggleCallbacks
import app.screens.BillboardFragment

/**
 * Buttons of the screens' dialogs; kind picks the action. Kind 26 is the billboard's near-movie
 * suggestion: its main button opens the billboard by zone on that movie.
 */
class DialogAction(private val kind: Int, private val target: Any?, private val value: Any?) : ToggleCallbacks {
    /** A dialog whose buttons only close it. */
    constructor() : this(0, null, null)

    override fun onOpen() {
        when (kind) {
            26 -> (value as String?)?.let { (target as BillboardFragment).openBillboardMovie(it) }
        }
    }

    override fun onClose() = Unit
}
