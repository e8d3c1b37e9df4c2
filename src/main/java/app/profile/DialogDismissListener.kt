package app.profile

import androidx.fragment.app.Fragment
import app.events.ToggleCallbacks

/** The NIP success dialog's button: closing the dialog also leaves the screen behind it. */
class DialogDismissListener(private val fragment: Fragment?) : ToggleCallbacks {
    override fun onOpen() {
        fragment?.takeIf { it.isAdded }?.parentFragmentManager?.popBackStack()
    }

    override fun onClose() = Unit
}
