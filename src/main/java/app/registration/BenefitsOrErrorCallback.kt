/*
 * Receives the result of loading the loop registration options and updates the
 * LoopRegisterOptionsFragment held in presenter.b. With selector 0 the list is stored in the
 * fragment's view model, read back, and pushed into the adapter. With any other selector the
 * argument is taken as a TrinumError and its message is shown. Both paths hide the loading
 * indicator and return Unit. When b is null, the success path does nothing and the error path
 * skips every UI call.
 */
package app.registration

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.ScreenPresenter
import app.cinema.model.ProcedureOptionViewModel
import app.register.LoopRegisterOptionsFragment
import app.viewutil.ViewVisibility
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Handles either the benefits list (selector 0) or an error for the loop registration screen.
 */
class BenefitsOrErrorCallback(
    val presenter: LoopCardLookup,
    val selector: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                // For selector 0 the argument must be a List, or the cast throws
                // ClassCastException.
                val list = o as List<*>
                val fragment = presenter.b as LoopRegisterOptionsFragment?
                if (fragment != null) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.getViewModel().setShowtimeGroups(list as List<ProcedureOptionViewModel>)
                    @Suppress("UNCHECKED_CAST")
                    val benefits = fragment.getViewModel().showtimeGroups as List<ProcedureOptionViewModel>?
                    // Benefits are read back after setShowtimeGroups. If they are null, the label and
                    // adapter stay as they were, but loading is still hidden.
                    if (benefits != null) {
                        val binding = fragment.viewBinding
                        if (binding != null) {
                            // The extra input label is made visible only when there is a non-null
                            // benefits list to show.
                            ViewVisibility.setVisible(binding.inputExtra as AppCompatTextView, true)
                        }
                        val adapter = fragment.adapter.value
                        adapter.options = benefits
                        adapter.notifyDataSetChanged()
                    }
                    fragment.hideLoading()
                }
                return Unit
            }
            else -> {
                val error = o as TrinumError
                val base: ScreenPresenter<*> = presenter
                (base.b as LoopRegisterOptionsFragment?)?.hideLoading()
                val fragment = base.b as LoopRegisterOptionsFragment?
                if (fragment != null) {
                    val message = error.message
                    fragment.showErrorMessage(message)
                }
                return Unit
            }
        }
    }
}
