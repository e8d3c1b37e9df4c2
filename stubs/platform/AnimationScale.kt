// Stand-in for Compose UI's animator duration scale lookup, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): the system's animator duration scale setting as a state flow.
package platform

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AnimationScale {
    /** The animator duration scale of [context]'s system settings (1 when unset), read now. */
    @JvmStatic
    fun scaleFlowOf(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}
