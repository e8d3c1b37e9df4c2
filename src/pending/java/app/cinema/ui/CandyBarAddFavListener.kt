package app.cinema.ui

import androidx.appcompat.widget.AppCompatTextView
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.screens.CandyBarDetailFragment

/**
 * wasFavorite is passed in by the caller. On failure, both the button and the text are enabled
 * only when it is false.
 */
class CandyBarAddFavListener(
    val owner: CandyBarScreen,
    val candyBarId: String,
    val wasFavorite: Boolean
) : CandyBarManager.CandyBarManagerInterface {
    override fun onCandyBarAddedToFavs() {
        super.onCandyBarAddedToFavs()
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.checkoutViewModel.run {
                // Ids are deduplicated through a set, and k is called only when the id was not
                // there yet. A repeated success leaves the list untouched, and a null list counts
                // as empty.
                val mutableSet = (favorites.value ?: listOf()).toMutableSet()
                if (mutableSet.add(candyBarId)) {
                    favorites.k(mutableSet.toList())
                }
            }
            view.showToast(view.requireContext().getString(R.string.candy_bar_added_to_favs_success))
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.showError(error)
            view.binding?.run {
                (favoriteButton as AppCompatTextView).isEnabled = wasFavorite.not()
                (favoriteText as AppCompatTextView).isEnabled = wasFavorite.not()
            }
        }
    }
}
