/*
 * Singleton observer holding a closeable snap connection and a lazily built main-looper handler.
 * When the owner is destroyed, it closes and clears the connection and drops all queued handler
 * work. Snap state is read from settings on each call.
 */
package app.user

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SnapModel
import resource.CloseableResource

object SnapLifecycleObserver : DefaultLifecycleObserver {

    var snapConnection: CloseableResource? = null

    var lazyValue: List<Any> = emptyList()

    val handler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        snapConnection?.close()
        snapConnection = null
        handler.removeCallbacksAndMessages(null)
    }

    fun currentSnap(): SnapModel? {
        return SettingsManager.settings?.snap
    }

    fun isSnapActive(): Boolean {
        return currentSnap()?.let {
            // A missing snap yields null, which compares false against true.
            it.active && it.token != null
        } == true
    }
}
