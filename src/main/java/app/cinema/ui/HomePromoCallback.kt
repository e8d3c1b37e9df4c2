package app.cinema.ui

import app.screens.BillboardFragment
import app.cinema.model.TitledItem
import com.teldarex.trinum.trinumdal.managers.PromoManager
import com.teldarex.trinum.trinumdal.models.PromoFeaturedModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class HomePromoCallback(
    val presenter: CinemaHomeFragment,
) : PromoManager.PromoManagerInterface {

    /**
     * Featured promos keep their received order; an empty list yields an empty ArrayList.
     */
    override fun onGetPromos(promos: List<PromoModel>, widePromos: List<WidePromoModel>, promosFeatured: List<PromoFeaturedModel>) {
        presenter.viewModel.apply {
            setPromos(promos)
            setWidePromos(widePromos)
            featuredPromos.setValue(promosFeatured.asSequence()
                .map { featuredPromo ->
                    TitledItem(0).apply {
                        // TitledItem fields are reused: value holds the background colour,
                        // count the position and subtitle the app image url.
                        id = featuredPromo.id.toString()
                        key = featuredPromo.deeplink
                        label = featuredPromo.url
                        featuredPromo.target
                        value = featuredPromo.backgroundColor
                        count = featuredPromo.position
                        featuredPromo.imageWebUrl
                        subtitle = featuredPromo.imageAppUrl
                    }
                }
                .toCollection(ArrayList()))
            bindToView()
        }
        presenter.loadingEnd()
    }

    /**
     * The load is closed before the message, and the message is skipped when the cast of
     * presenter.b gives null.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        presenter.loadingEnd()
        (presenter.b as BillboardFragment?)?.showErrorMessage(error.message)
    }
}
