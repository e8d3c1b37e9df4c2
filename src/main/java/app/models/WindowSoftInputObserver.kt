package app.models

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Restores the mode in onStop and then drops the window, so a later onStart does nothing. The
 * observer covers one start/stop cycle.
 */
class WindowSoftInputObserver(@JvmField var window: Window?) : DefaultLifecycleObserver {
    private var savedSoftInputMode = 0
    private val adjustMode = SoftInputAdjust.ADJUST_RESIZE

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        window?.let { win ->
            // Remember the current mode so it can be restored in onStop
            savedSoftInputMode = win.attributes?.softInputMode ?: 0
            win.setSoftInputMode(
                when (adjustMode) {
                    SoftInputAdjust.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    SoftInputAdjust.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                }
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // A saved mode of 0 counts as nothing to restore, so the window keeps the adjust mode.
        if (savedSoftInputMode != 0) {
            window?.setSoftInputMode(savedSoftInputMode)
        }
        window = null
    }
}
