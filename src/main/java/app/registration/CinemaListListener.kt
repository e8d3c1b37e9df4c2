/*
 * Receives the full cinema list from CinemaManager and wraps each model in a CinemaViewModel. The
 * names are fed to the autocomplete field's dropdown, and the wrapped list is stored on
 * presenter.options. If the view model already holds a theaterId, the matching cinema's name is
 * written into the field and passed to the fragment's binding callback. The restore step reads
 * presenter.options back, so it must run after that assignment.
 */
package app.registration

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.cinema.model.CinemaViewModel
import app.register.LoopRegisterOptionsFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel

/**
 * Converts CinemaModel list to CinemaViewModels, populates autocomplete, and auto-fills
 * the cinema selection if a cinema was already selected.
 */
class CinemaListListener(
    val presenter: LoopCardLookup
) : CinemaManager.CinemaManagerInterface {

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)
        val cinemaItems = cinemas.map { CinemaViewModel(it) }

        // Populate autocomplete
        val fragment = presenter.b as LoopRegisterOptionsFragment?
        if (fragment != null) {
            val binding = fragment.viewBinding
            val input: AutoCompleteTextView? =
                if (binding != null) binding.stepIndicator as AppCompatAutoCompleteTextView else null
            val context = fragment.requireContext()
            val adapter = ArrayAdapter(context, R.layout.item_spinner_dropdown, cinemaItems.map { it.name })
            input?.setAdapter(adapter)
        }
        // This is stored even when b is null, and the lookup below reads the list back from here.
        presenter.options = cinemaItems

        val current = presenter.b as LoopRegisterOptionsFragment?
        if (current != null) {
            val cinemaId = current.getViewModel().theaterId
            if (cinemaId != null) {
                // Cinemas are matched by id. A theaterId missing from the list leaves the field
                // untouched, and with duplicate ids the first match wins.
                val item = (presenter.options as List<*>).map { it as CinemaViewModel }.find { it.id == cinemaId }
                if (item != null) {
                    val target = presenter.b as LoopRegisterOptionsFragment?
                    if (target != null) {
                        val name = item.name
                        val targetBinding = target.viewBinding
                        if (targetBinding != null) {
                            (targetBinding.stepIndicator as AppCompatAutoCompleteTextView).setText(name)
                        }
                        target.binding?.invoke(name)
                    }
                }
            }
        }
    }
}
