package app.checkout4

import app.presenter.FavoriteAddCallback
import app.presenter.FavoriteRemoveCallback
import com.teldarex.trinum.trinumdal.managers.CandyBarManager

/**
 * Favourite toggle of the candy bar's product rows: true adds the product to the favourites,
 * false removes it; the answer reaches the screen through its presenter.
 */
class CandyFavoriteHandler(private val fragment: CandyBarFragment) : (Any?, Any?) -> Any? {
    override fun invoke(id: Any?, favorite: Any?): Any? {
        val presenter = fragment.presenter ?: return Unit
        val itemId = id as String
        fragment.showLoading(null)
        if (favorite as Boolean) {
            CandyBarManager.addCandyBarToFavs(itemId, FavoriteAddCallback(presenter, itemId))
        } else {
            CandyBarManager.removeCandyBarFromFavs(itemId, FavoriteRemoveCallback(presenter, itemId))
        }
        return Unit
    }
}
