/*
 * Runs one of several unrelated UI, camera and input jobs, chosen by kind, against a target cast
 * to the matching type. Most branches are single calls. The longer ones drain a locked event
 * queue, fold queued text-input requests into one keyboard action, reset a cinema billboard screen
 * and start its background load, or release camera resources. A target of the wrong type for its
 * kind fails with a ClassCastException when run.
 */
package app.camera2

import android.os.Trace
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.b_2
import androidx.recyclerview.widget.RecyclerView
import app.billboard4.BillboardByCinemaFragment
import app.checkout4.CandyBarFragment
import app.cinema.FilterPresenter
import app.dispatch2.ListAnimationListener
import app.input.TextInputCommand
import app.input.TextInputSession
import app.presenters.KeyboardControllerHolder
import app.screens.IeCardFragment
import app.ui.views.BaseActivity
import compat.StateHolder
import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import imaging.ImageSession
import io.sentry.android.replay.video.d_2
import keyboard.KeyboardController
import registry.ResourceEntry
import registry.ResourceKey
import registry.ResourceRegistry
import state.StateUpdates
import tracing.TraceTags
import app.viewutil.ViewVisibility

/**
 * Runnable whose work is selected by [kind]; [target] is the object that work acts on.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int
) : Runnable {
    /**
     * Deactivates the provider's key set inside a trace section, then, holding the registry lock,
     * releases each entry whose key is still registered. Keys that have no entry are skipped.
     */
    private fun unbindAll() {
        val provider = target as cameraprovider.ProviderCore
        Trace.beginSection(TraceTags.sectionName("CX:unbindAll"))
        try {
            viewutil.ViewVisibility.verify()
            d_2.b(provider, 0)
            (provider.d as ResourceRegistry).deactivate(provider.h as HashSet<ResourceKey>?)
        } finally {
            // The section ends even when verification or deactivation throws, and in that case no
            // entry is released.
            Trace.endSection()
        }
        val registry = provider.d as ResourceRegistry
        val keys = provider.h as HashSet<ResourceKey>?
        synchronized(registry.lock) {
            // Without an explicit key set every registered entry is released.
            for (item in keys ?: registry.entries.keys) {
                val key = item as ResourceKey
                if (registry.entries.containsKey(key)) {
                    registry.release(registry.entries[key] as ResourceEntry)
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> (target as StreamController).session.stop()
            1 -> (target as ImageSession).begin()
            2 -> {
                val eq = target as EventQueue
                // The pending list is cleared in finally, so a dispatch that throws still empties
                // it, and those events are not sent again.
                synchronized(eq.lock) {
                    if (!eq.pending.isEmpty()) {
                        try {
                            eq.dispatch(eq.pending)
                        } finally {
                            eq.pending.clear()
                        }
                    }
                }
            }
            3 -> {
                // Each task is passed itself as the finished task.
                for (task in target as LinkedHashSet<DelegatingRunnable>) {
                    task.notifyFinished(task)
                }
            }
            4 -> {
                val fragment = target as IeCardFragment
                // The header text is cleared before the header is refreshed; the back button is
                // hidden only when the host activity is a BaseActivity.
                fragment.setHeaderText("")
                fragment.refreshHeader()
                val activity = fragment.activity as? BaseActivity
                activity?.hideBackButton()
            }
            5 -> StateUpdates.publish((target as StateHolder).state)
            6 -> {
                val session = target as TextInputSession
                val imeController = session.binding
                var startInput: Boolean? = null
                session.pendingRunnable = null
                val requests = session.requests
                val view = session.view
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    // Another text editor holds the focus: drop the queued requests.
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        requests.clear()
                        return
                    }
                }
                val content = requests.content
                val count = requests.size
                var showKeyboard: Boolean? = null
                // Folds the queue in order, with later requests overriding earlier ones. Ordinal 0
                // sets both start and show to true, and ordinal 1 sets both to false. Ordinals 2
                // and 3 set show to whether the request is ShowKeyboard, unless input has been
                // stopped. Example: [1, 2] leaves start false and show false, so the keyboard is
                // hidden and then input restarts.
                for (i in 0 until count) {
                    val request = content[i] as TextInputCommand
                    when (request.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = startInput
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = startInput
                        }
                        2, 3 -> {
                            if (startInput != false) {
                                showKeyboard = request == TextInputCommand.ShowKeyboard
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                requests.clear()
                // When starting, input is restarted before the keyboard is shown; when stopping,
                // it is restarted after the keyboard is hidden. If neither ordinal 0 nor 1 was
                // queued, input is not restarted.
                if (startInput == true) {
                    imeController.imm.value.restartInput(imeController.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((imeController.keyboard as KeyboardControllerHolder).impl as KeyboardController).show()
                    } else {
                        ((imeController.keyboard as KeyboardControllerHolder).impl as KeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    imeController.imm.value.restartInput(imeController.view as View)
                }
            }
            7 -> {
                // Hides the title and swaps the list for the content view, then launches a
                // coroutine built from the presenter on a scope for Dispatchers.background. A
                // missing fragment or binding skips only the view changes.
                val presenter = (target as BillboardByCinemaFragment).getPresenter() as FilterPresenter
                val fragment = presenter.b as BillboardByCinemaFragment?
                if (fragment != null) {
                    val binding = fragment.binding
                    if (binding != null) {
                        ViewVisibility.hide(binding.titleText)
                    }
                }
                val fragment2 = presenter.b as BillboardByCinemaFragment?
                if (fragment2 != null) {
                    val binding = fragment2.binding
                    if (binding != null) {
                        ViewVisibility.hide(binding.listView as RecyclerView)
                        ViewVisibility.show(binding.contentView)
                    }
                }
                CoroutineLauncher.launch(
                    CoroutineLauncher.scopeOf(Dispatchers.background),
                    null,
                    b_2(presenter, null, 16),
                    3
                )
            }
            8 -> unbindAll()
            else -> {
                val adapter = target as CandyBarFragment
                val binding = adapter.binding
                if (binding != null) {
                    (binding.itemList as RecyclerView).itemAnimator?.isRunning(ListAnimationListener(adapter, 1))
                }
            }
        }
    }
}
