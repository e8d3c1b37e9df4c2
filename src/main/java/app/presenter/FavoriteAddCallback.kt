/*
 * Handles the candy bar manager's reply to adding the item candyBarId to favourites. On success it
 * hides loading, adds the id to the fragment's seatIdsLive list and shows a success toast. On
 * error it hides loading and shows the error through the activity. All other callbacks fall
 * through to the interface defaults, and the UI steps are skipped when viewRef.b is null.
 */
package app.presenter

import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.models.ReservationModel
import app.checkout4.CandyBarFragment

class FavoriteAddCallback(
    private val viewRef: FragmentWrapper,
    private val candyBarId: String
) : CandyBarManager.CandyBarManagerInterface {

    override fun onCandyBarAddedToFavs() {
        super.onCandyBarAddedToFavs()
        (viewRef.b as CandyBarFragment?)?.let { frag ->
            frag.hideLoading()
            // The list is copied into an order-keeping set, so the LiveData value is never changed
            // in place and a null value counts as empty. For example, with [a, b] and candyBarId
            // b, add returns false and nothing new is posted.
            val current = frag.viewModel.seatIdsLive.value.orEmpty().toMutableSet()
            // Reassigning only on a real change keeps observers from being notified when the id
            // was already present.
            if (current.add(candyBarId)) {
                frag.viewModel.seatIdsLive.value = current.toList()
            }
            // The toast is shown whether or not the id was new.
            frag.showToast(frag.getString(R.string.candy_bar_added_to_favs_success))
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (viewRef.b as CandyBarFragment?)?.let { frag ->
            frag.hideLoading()
            frag.showActivityError(error)
        }
    }

    override fun onCandyBarRemovedFromFavs() {
        super.onCandyBarRemovedFromFavs()
    }

    override fun onGetCandyBarPurchaseHistory(serie: List<ReservationModel>) {
        super.onGetCandyBarPurchaseHistory(serie)
    }

    override fun onGetCatalog(list: List<CandyBarCategoryModel>, catalogsList: MutableList<CandyBarBlockModel>) {
        super.onGetCatalog(list, catalogsList)
    }

    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }
}
