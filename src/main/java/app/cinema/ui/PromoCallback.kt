package app.cinema.ui

import app.cinema.model.PromoViewModel
import com.cytatro.cytatro.views.activities.PromotionsActivity
import com.teldarex.trinum.trinumdal.managers.PromoManager
import com.teldarex.trinum.trinumdal.models.PromoFeaturedModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class PromoCallback(
        val presenter: PromotionsPresenter,
) : PromoManager.PromoManagerInterface {

    /**
     * Only regular promos are used; wide and featured lists are ignored, and an empty list still
     * sets an empty list.
     */
    override fun onGetPromos(promos: List<PromoModel>, widePromos: List<WidePromoModel>, promosFeatured: List<PromoFeaturedModel>) {
        presenter.viewModel.apply {
            promos.map { PromoViewModel(it) }
                .also { items.value = it }
        }
    }

    /** A failed request ends the loading and shows its error. */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (presenter.b as PromotionsActivity?)?.showError(error)
    }
}
