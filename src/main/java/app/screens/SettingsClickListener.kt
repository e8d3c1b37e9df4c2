/*
 * Handles a settings screen click, with type choosing the action. Type 0 runs the client's task, 1
 * asks the presenter to check the location permission, and any other value opens a yes/no dialog
 * asking whether to reset the tutorials. Type 0 and the dialog case do nothing while the
 * presenter's b is null.
 */
package app.screens

import android.view.View
import app.capture.internal.TypedWrapper
import app.cinema.model.DialogViewModel
import app.clients.ClientProvider
import app.tasks.TaskCompleteListener

internal class SettingsClickListener(private val fragment: SettingsFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(previewView: View) {
        when (type) {
            0 -> {
                val model = fragment.mPresenter
                val view = model.b as SettingsFragment?
                if (view != null) {
                    val client = ClientProvider.getClient(view.getBaseActivity())
                    // Loading is shown before the task starts, and its completion goes to a
                    // TaskCompleteListener built on the presenter.
                    view.showLoading(null)
                    client.execute().addOnCompleteListener(TaskCompleteListener(model, 7))
                }
            }
            1 -> {
                fragment.mPresenter.checkLocationPermission()
            }
            else -> {
                val settingsPresenter = fragment.mPresenter
                val view = settingsPresenter.b as SettingsFragment?
                if (view != null) {
                    val dialogViewModel = DialogViewModel(
                        message = "\u00bfEst\u00e1 seguro que desea restablecer los tutoriales?",
                        buttonMain = "Si",
                        buttonLeft = "No",
                        dialogListener = TypedWrapper(settingsPresenter, 27)
                    )
                    view.showDialog(dialogViewModel, true)
                }
            }
        }
    }
}
