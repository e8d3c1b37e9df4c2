/*
 * Adds host-aware navigation and window setup to the fragment base. The ActivityHost is captured
 * on attach by a safe cast and cleared on detach, so openScreen and runOnMainLooper do nothing
 * while detached or under a non-host activity. applyWindowInsets picks the insets controller for
 * the running API level before calling hide on it. popTo works on the parent fragment manager.
 */
package app.ui.views

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.fragment.app.FragmentManager
import app.cinema.ui.DispatchWrapper
import app.host.HostAction
import app.tasks.PostedAction
import insets.InsetsControllerApi26 as InsetsApi26
import insets.InsetsControllerApi30 as InsetsApi30
import insets.InsetsControllerApi35 as InsetsApi35
import insets.InsetsControllerApi20 as InsetsLegacy
import com.cytatro.cytatro.views.activities.MainActivity

abstract class BaseFragment : ActivityDelegateFragment() {
    @JvmField
    var host: ActivityHost? = null

    /**
     * Only the main screen opens sections; under other activities (checkout, wallet) host stays null.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.host = context as? ActivityHost
    }

    final override fun onDetach() {
        super.onDetach()
        this.host = null
    }

    fun openScreen(target: NavigationTarget) {
        host?.selectSection(target)
    }

    /**
     * Pops the back stack down to the entry named [name] (showFragment names entries by the
     * fragment's class name), and that entry too when [inclusive].
     */
    fun popTo(name: String, inclusive: Boolean) {
        // Example: popTo(name, false) leaves that entry on top, while true removes it as well; a
        // name not on the stack pops nothing, and the pop is queued rather than run at once.
        parentFragmentManager.popBackStack(name, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    fun applyWindowInsets() {
        requireActivity().window.run {
            DispatchWrapper(decorView).let {
                // Checked from newest to oldest: API 35 and up, then R, then O, with the legacy
                // controller for everything older.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> InsetsApi35(
                        this,
                        it
                    )

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> InsetsApi30(this, it)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> InsetsApi26(this, it)
                    else -> InsetsLegacy(this, it)
                }
            }
        }.hide(8)
    }

    fun runOnMainLooper() {
        host?.let {
            // Casts the host to MainActivity, so a host of any other type throws here; the task is
            // posted to the main looper and runs after the current message.
            val activity = it as MainActivity
            val task = HostAction(activity, 3)
            Handler(activity.mainLooper).post(PostedAction(15, activity, task))
        }
    }
}
