/*
 * Handles the candy bar manager's reply to removing the item candyBarId from favourites, mirroring
 * the add callback. On success it hides loading, drops the id from the fragment's seatIdsLive list
 * and shows a success toast. On error it hides loading and shows the error through the activity.
 * Every other callback defers to the interface defaults, and nothing touches the UI when viewRef.b
 * is null.
 */
package app.presenter

import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.models.ReservationModel
import app.checkout4.CandyBarFragment

class FavoriteRemoveCallback(
    private val viewRef: FragmentWrapper,
    private val candyBarId: String
) : CandyBarManager.CandyBarManagerInterface {

    override fun onCandyBarAddedToFavs() {
        super.onCandyBarAddedToFavs()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (viewRef.b as CandyBarFragment?)?.let { frag ->
            frag.hideLoading()
            frag.showActivityError(error)
        }
    }

    override fun initService() {
        super.initService()
    }

    override fun onCandyBarRemovedFromFavs() {
        super.onCandyBarRemovedFromFavs()
        (viewRef.b as CandyBarFragment?)?.let { frag ->
            frag.hideLoading()
            // For example, [a, b, c] with candyBarId b becomes [a, c]. A null value becomes an
            // empty set, so remove returns false and nothing is written.
            val current = frag.viewModel.seatIdsLive.value.orEmpty().toMutableSet()
            if (current.remove(candyBarId)) {
                frag.viewModel.seatIdsLive.value = current.toList()
            }
            // This runs even when the id was not in the list.
            frag.showToast(frag.getString(R.string.candy_bar_removed_from_favs_success))
        }
    }

    override fun onGetCandyBarPurchaseHistory(serie: List<ReservationModel>) {
        super.onGetCandyBarPurchaseHistory(serie)
    }

    override fun onGetCatalog(list: List<CandyBarCategoryModel>, catalogsList: MutableList<CandyBarBlockModel>) {
        super.onGetCatalog(list, catalogsList)
    }

    override fun finishService() {
        super.finishService()
    }
}
