package app.tasks

import app.cinema.ui.CouponsFragment
import app.clients.ClientProvider
import app.clients.ReviewTicket
import app.screens.SettingsFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener chosen by [kind]; kind 7 ends the settings screen's rate-us request: the
 * loading shown for it is hidden and, when a review ticket came back, the review flow runs.
 */
class TaskCompleteListener(private val target: Any?, private val kind: Int) : OnCompleteListener<ReviewTicket> {

    override fun onComplete(task: Task<ReviewTicket>) {
        val presenter = target as CouponsFragment
        // Nothing runs once the settings screen is gone.
        val view = presenter.b as SettingsFragment? ?: return
        view.hideLoading()
        if (task.isSuccessful) {
            val activity = view.getBaseActivity()
            ClientProvider.getClient(activity).launch(activity, task.result)
        }
    }
}
