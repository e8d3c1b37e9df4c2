package app.registration

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.m_2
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

    /**
     * Selector 0 expects a List; every other selector expects a TrinumError.
     */
    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                val list = o as List<*>
                val fragment = presenter.b as LoopRegisterOptionsFragment?
                if (fragment != null) {
                    fragment.viewModel.updateBenefits(list)
                    val benefits = fragment.viewModel.benefits
                    // Benefits are read back after updateBenefits. If they are null, the label and
                    // adapter stay as they were, but loading is still hidden.
                    if (benefits != null) {
                        val binding = fragment.binding
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.levelsText as AppCompatTextView, true)
                        }
                        val adapter = fragment.levelAdapter
                        adapter.items = benefits
                        adapter.refresh()
                    }
                    fragment.hideLoading()
                }
                return Unit
            }
            else -> {
                val error = o as TrinumError
                val base: m_2<*> = presenter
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
