package app.cinema.ui

import androidx.appcompat.widget.AppCompatCheckBox
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.screens.CandyBarDetailFragment

/**
 * wasFavorite is passed in by the caller. On failure, both the button and the text are enabled
 * only when it is false.
 */
class CandyBarAddFavListener(
    val owner: SelectionFragment,
    val candyBarId: String,
    val wasFavorite: Boolean
) : CandyBarManager.CandyBarManagerInterface {
    override fun onCandyBarAddedToFavs() {
        super.onCandyBarAddedToFavs()
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.checkoutViewModel.run {
                // Ids are deduplicated through a set, and the list is set only when the id was not
                // there yet. A repeated success leaves the list untouched, and a null list counts
                // as empty.
                val mutableSet = (seatIdsLive.value ?: listOf()).toMutableSet()
                if (mutableSet.add(candyBarId)) {
                    seatIdsLive.value = mutableSet.toList()
                }
            }
            view.showToast(view.requireContext().getString(R.string.candy_bar_added_to_favs_success))
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.showActivityError(error)
            view.binding?.run {
                // The favourite checkbox is both the button and its text.
                (buttonMovieTrailer as AppCompatCheckBox).isEnabled = wasFavorite.not()
            }
        }
    }
}
