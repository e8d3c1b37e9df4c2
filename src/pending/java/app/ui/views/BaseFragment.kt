package app.ui.views

import android.content.Context
import android.os.Build
import android.os.Handler
import app.cinema.ui.DispatchWrapper
import app.cytatro.views.ActivityRunnable
import app.jalrinia.WalletBindingTask
import app.viewutil.InsetsApi26
import app.viewutil.InsetsApi30
import app.viewutil.InsetsApi35
import app.viewutil.InsetsLegacy
import com.cytatro.cytatro.views.activities.MainActivity

abstract class BaseFragment : ActivityDelegateFragment() {
    var host: ActivityHost? = null

    /**
     * The context must implement ActivityHost, otherwise the cast throws.
     */
    final override fun X(context: Context) {
        super.X(context)
        this.host = context as ActivityHost
    }

    /**
     * After this, openScreen and runOnMainLooper do nothing until host is set again.
     */
    final override fun c0() {
        super.c0()
        this.host = null
    }

    fun openScreen(target: NavigationTarget) {
        host?.selectSection(target)
    }

    /**
     * Picks the insets implementation for the running API level, newest first.
     */
    fun applyWindowInsets() {
        p0().window.run {
            DispatchWrapper(decorView).let {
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
        }.applyFlags(8)
    }

    fun runOnMainLooper() {
        host?.let {
            // Assumes the host is MainActivity; any other host throws here.
            val activity = it as MainActivity
            val task = WalletBindingTask(activity, 3)
            // Posted rather than run inline, so it executes on a later main-loop pass even when
            // called from the main thread.
            Handler(activity.mainLooper).post(ActivityRunnable(15, activity, task))
        }
    }
}
