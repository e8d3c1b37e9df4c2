/*
 * Routes a billboard item selection by the type fixed at construction. Every branch reads
 * popupCoordinator from the fragment, and the first two also use the view held in its b field,
 * cast to BillboardFragment.
 */
package app.screens

import com.teldarex.trinum.trinumdal.managers.PromoManager
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.models.ScreenType
import app.models.Navigator
import app.ui.views.BaseActivity
import app.utils.LiveDataUtils
import sa.ImageItem

/**
 * type selects the behaviour. 0 opens a promo URL, 1 opens an upcoming movie, and any other value
 * hands the item to popupCoordinator.
 */
class BillboardSectionListener(private val fragment: BillboardFragment, val type: Int) : SelectionListener {
    override fun onSelect(homeSectionType: ScreenType, movieHomeViewModel: ImageItem) {
        when (type) {
            0 -> {
                val presenter = fragment.popupCoordinator ?: return
                val promos = PromoManager.promos ?: return
                // The promo is matched by an id equal to the item's imageId. A missing promo list,
                // no match or a null url ends the click with nothing shown.
                val url = promos.find { it.id == movieHomeViewModel.imageId }?.url ?: return
                val billboardView = presenter.b as BillboardFragment?
                billboardView?.context?.let { LiveDataUtils.openUrl(it, url) }
            }
            1 -> {
                val presenter = fragment.popupCoordinator ?: return
                val billboardView = presenter.b as BillboardFragment? ?: return
                // Analytics is logged before navigating, and only once the coordinator and its
                // view are both non-null. The view's host must be a BaseActivity, or the cast
                // throws.
                Analytics.logEvent(
                    AnalyticsClickEvent.CLICK_MOVIE_UPCOMING,
                    AnalyticsAction.SECTION,
                    status = EventStatus.MOVIE_UPCOMING
                )
                Navigator.openUpcomingMovie(billboardView.host as BaseActivity, movieHomeViewModel.imageId)
            }
            else -> {
                fragment.popupCoordinator?.onSectionItemClick(homeSectionType, movieHomeViewModel)
            }
        }
    }
}
