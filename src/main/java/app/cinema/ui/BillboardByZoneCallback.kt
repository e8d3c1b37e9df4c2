package app.cinema.ui

import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieAttributeViewModel
import app.cytatro.views.BillboardZonePagerAdapter
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlin.jvm.internal.Ref

/**
 * Receives the cinemas of the zone [areaId] for the zone billboard: each cinema gets a page, in
 * name order, and a button in the row above the pager, the first one selected.
 */
class BillboardByZoneCallback(
    val presenter: BillboardByZoneFragment,
    val areaId: Ref.ObjectRef<String>,
    val activity: BillboardByZoneActivity
) : CinemaManager.CinemaManagerInterface {

    override fun onGetBillboardByZone(cinemas: ArrayList<CinemaModel>) {
        val items = cinemas.map { CinemaViewModel(it) }.sortedWith(SortComparator(1))
        // The row is published first: the page observer reads it to mark the selected button.
        presenter.areaViewModel.selectedDate.value = items.mapIndexed { index, cinema ->
            MovieAttributeViewModel().apply {
                id = cinema.id
                displayName = cinema.getName()
                setSelected(index == 0)
            }
        }
        presenter.viewModel.selectedItems.value = items
        (activity.binding.viewPager.adapter as BillboardZonePagerAdapter?)?.let { pages ->
            pages.count = presenter.selectedItems.size
            pages.notifyDataSetChanged()
        }
        activity.hideLoading()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        activity.showError(error)
    }
}
