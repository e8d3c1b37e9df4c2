package app.cinema.ui

import androidx.appcompat.widget.AppCompatCheckBox
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.screens.CandyBarDetailFragment
import app.register.CheckedChangeListener

/**
 * wasFavorite is passed in by the caller. On failure the checkbox is set to its negation.
 */
class CandyBarRemoveFavListener(
    val owner: SelectionFragment,
    val candyBarId: String,
    val wasFavorite: Boolean
) : CandyBarManager.CandyBarManagerInterface {
    override fun onCandyBarRemovedFromFavs() {
        super.onCandyBarRemovedFromFavs()
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.checkoutViewModel.run {
                val mutableSet = (seatIdsLive.value ?: listOf()).toMutableSet()
                // the list is set only when the id was actually in the list. A null list counts as
                // empty.
                if (mutableSet.remove(candyBarId)) {
                    seatIdsLive.value = mutableSet.toList()
                }
            }
            view.showToast(view.requireContext().getString(R.string.candy_bar_removed_from_favs_success))
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (owner.b as CandyBarDetailFragment?)?.let { view ->
            view.hideLoading()
            view.showActivityError(error)
            view.binding?.run {
                (buttonMovieTrailer as AppCompatCheckBox).run {
                    // The click and checked-change listeners are cleared before isChecked changes. The new
                    // CheckedChangeListener is attached only afterwards, so it does not see this
                    // change.
                    setOnClickListener(null)
                    setOnCheckedChangeListener(null)
                    isChecked = wasFavorite.not()
                    setOnCheckedChangeListener(CheckedChangeListener(view, 4))
                }
            }
        }
    }
}
