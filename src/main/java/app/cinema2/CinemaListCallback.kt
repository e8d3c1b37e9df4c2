/*
 * Turns a cinema list from the CinemaManager interface into view models, fills the inscription
 * options fragment's cinema dropdown with their names, and stores the view models in the
 * ConfigFragment's payload. The dropdown step is skipped when fragment.b is null.
 */
package app.cinema2

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.cinema.model.CinemaViewModel
import app.loop.LoopInscriptionOptionsFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel

class CinemaListCallback(val fragment: ConfigFragment) :
    CinemaManager.CinemaManagerInterface {

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)

        val options = cinemas.map { cinema -> CinemaViewModel(cinema) }

        val loop = (fragment.b as LoopInscriptionOptionsFragment?)
        if (loop != null) {
            val cinemaPicker: AutoCompleteTextView? =
                loop.binding?.tilAllCinemas
            val menuAdapter =
                ArrayAdapter(
                    loop.requireContext(),
                    R.layout.item_spinner_dropdown,
                    options.map {
                        it.name
                    }
                )
            cinemaPicker?.setAdapter(menuAdapter)
        }

        // Assigned even when the dropdown step was skipped, so payload always holds the latest
        // list once this callback runs.
        fragment.payload = options
    }
}
