package app.models

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Sets the adjust mode in onStart and restores the saved mode in onStop, on every start/stop
 * cycle, so a screen that comes back from the background has its adjust mode again.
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
        // Restore the mode saved in onStart, including the unspecified mode 0, which
        // setSoftInputMode would ignore.
        window?.let { it.attributes = it.attributes.apply { softInputMode = savedSoftInputMode } }
    }
}
