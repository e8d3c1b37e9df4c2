package app.cinema.ui

import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.ui4.PromotionAdapter
import app.viewmodel2.SelectableListViewModel
import com.cytatro.cytatro.views.activities.PromotionsActivity
import com.teldarex.trinum.trinumdal.managers.PromoManager

/**
 * The promotions screen's presenter; its view (b) is the activity, null once it is destroyed. It
 * asks for the promotions when built; PromoCallback puts them in the view model, whose observer
 * redraws the pager and ends the loading.
 */
class PromotionsPresenter(activity: PromotionsActivity) : ScreenPresenter<Any>(activity, 3) {

    /** Shared with the detail, which shows the promotion of the page in view (selectedIndex). */
    val viewModel: SelectableListViewModel = ViewModelProvider(activity)[SelectableListViewModel::class.java]

    init {
        activity.showLoading(null)
        PromoManager.getPromos(PromoCallback(this))
    }

    /** Shows the promotions that the view model holds in the pager; without a view, nothing. */
    fun refreshPromotions() {
        val activity = b as PromotionsActivity? ?: return
        val adapter = activity.binding.pager.adapter as PromotionAdapter? ?: return
        adapter.promotions = viewModel.items.value ?: emptyList()
        adapter.notifyDataSetChanged()
    }
}
