/*
 * Handles the CinemaManager result for the purchase screen. The received cinemas become view
 * models, their names fill the packages fragment's dropdown, and the list is stored in
 * fragment.items. After hiding the loading state, it restores a previously saved cinema from
 * PreferencesStore by writing its name into the dropdown and selecting packages for it. Errors
 * hide loading and show the message on the LoopPackagesFragment passed in.
 */
package app.cinema2

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.cinema.model.CinemaViewModel
import app.loop.LoopPackagesFragment
import app.user.PreferencesStore
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class CinemaSelectionCallback(
    val fragment: LoopPurchaseFragment,
    val view: LoopPackagesFragment
) : CinemaManager.CinemaManagerInterface {

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)

        val options = cinemas.map { cinema -> CinemaViewModel(cinema) }

        val loop = (fragment.b as LoopPackagesFragment?)
        if (loop != null) {
            val cinemaPicker: AutoCompleteTextView? =
                loop.binding?.buttonMovieTrailer as AppCompatAutoCompleteTextView?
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

        fragment.items = options

        view.hideLoading()

        // Missing preferences or keys fall back to an empty string, which the check below treats
        // as no saved cinema.
        val selectedId = PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: ""
        val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
        // Both id and name must be stored, and the id must also match one of the cinemas just
        // received; otherwise nothing is restored.
        if (selectedId.isNotEmpty() && cinemaName.isNotEmpty()) {
            (fragment.items as List<*>).firstOrNull { item ->
                (item as CinemaViewModel).id == selectedId
            }?.let {
                val loop = (fragment.b as LoopPackagesFragment?)
                (loop?.binding?.buttonMovieTrailer as AppCompatAutoCompleteTextView?)?.setText(cinemaName,  false)
                // selectPackage receives the stored name, not the matched item's name, so the two
                // are expected to agree.
                fragment.selectPackage(cinemaName)
            }
        }
    }

    /**
     * Reports through the view given in the constructor rather than fragment.b, so the error still
     * shows when b is null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        view.let { fragment ->
            fragment.hideLoading()
            fragment.showErrorMessage(error.message)
        }
    }
}
