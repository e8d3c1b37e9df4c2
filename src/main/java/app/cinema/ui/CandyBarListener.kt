package app.cinema.ui

import android.webkit.URLUtil
import app.cinema.model.CandyBarBlockViewModel
import app.cinema.model.CandyBarCategoryViewModel
import app.models.CheckoutStep
import app.ui.views.BaseFragment
import app.cinema.model.CandyBarItems
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.service.TrinumError

internal class CandyBarListener(val presenter: app.cinema.ui.CheckoutFragment) :
    CandyBarManager.CandyBarManagerInterface {

    /**
     * The step the catalog was asked for on. The screen also loads it at the ticket step, ahead of
     * time; only the seats step's request (or a candy-bar-only checkout's, before any step) moves
     * the checkout on, and only while that step stands, so a late answer skips no step.
     */
    private val askedAt = presenter.viewModel.ticketSelectionLive.value

    private fun movesOn() =
        askedAt != CheckoutStep.SELECT_TICKET && presenter.viewModel.ticketSelectionLive.value == askedAt

    /**
     * After the error is shown, checkout still continues to suggestions, but only while a view is
     * attached and the request was the step's own.
     */
    override fun onError(error: TrinumError) {
        val checkoutFragment = presenter.b
        if (checkoutFragment == null) return
        val baseFragment = checkoutFragment as BaseFragment
        baseFragment.hideLoading()
        if (!movesOn()) return
        baseFragment.showActivityError(error)
        presenter.checkUserThenPostSuggestions()
    }

    override fun onGetCatalog(
        catalog: List<CandyBarCategoryModel>,
        blocks: MutableList<CandyBarBlockModel>
    ) {
        // An empty catalog or empty blocks skip the candy bar step entirely. This runs before the
        // view check, so suggestions are posted even without a view.
        if (catalog.isEmpty() || blocks.isEmpty()) {
            if (movesOn()) presenter.checkUserThenPostSuggestions() else (presenter.b as BaseFragment?)?.hideLoading()
            return
        }
        val checkoutFragment = presenter.b
        if (checkoutFragment == null) return
        val viewModel = presenter.viewModel
        // Categories with a missing id or null items are dropped. A null name becomes "", and an
        // icon that is not a valid URL becomes null.
        viewModel.priceLive.value = catalog.mapNotNull { category ->
            // Blank ids and the text "null" count as missing
            val categoryId = category.id.takeUnless { it.isBlank() || it == "null" }
                ?: return@mapNotNull null
            val items = category.items ?: return@mapNotNull null
            val itemsList = items.mapNotNullTo(ArrayList()) { model -> CandyBarItems.from(model) }
            CandyBarCategoryViewModel(
                categoryId,
                category.name ?: "",
                category.color,
                category.icon.takeIf { URLUtil.isValidUrl(it) },
                category.iconSelected.takeIf { URLUtil.isValidUrl(it) },
                itemsList
            )
        }
        // The favorites tab is selected first when there are favorites
        val favorites = viewModel.seatIdsLive.value
        // The catalog is known to be non-empty here, so first() cannot throw. Its id is taken as
        // given, without the blank or "null" filtering.
        viewModel.couponLive.value =
            if (favorites != null && !favorites.isEmpty()) "com.cytatro.CandyBarCategoryViewModel.FAV_ID"
            else catalog.first().id
        viewModel.totalLive.value = blocks.mapNotNull { block ->
            val blockId = block.id.takeUnless { it.isBlank() || it == "null" }
                ?: return@mapNotNull null
            CandyBarBlockViewModel(
                blockId,
                block.name ?: ""
            )
        }
        if (movesOn()) {
            viewModel.ticketSelectionLive.value = CheckoutStep.CANDY_BAR
        }
        // While the presenter's timer is active, loading stays visible.
        if (!presenter.timerActive) {
            (checkoutFragment as BaseFragment).hideLoading()
        }
    }
}
