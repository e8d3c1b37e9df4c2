package app.cinema.ui

import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaViewModel
import app.user.ActionDispatcher
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlin.jvm.internal.Ref

/**
 * Receives the cinemas of the zone [areaId] for the zone billboard: each cinema gets a page, in
 * name order, and a button in the row above the pager, the first one selected; the zone handler
 * (app.user.ActionDispatcher case 2) then sets the page count and loads the area's movies.
 */
class BillboardByZoneCallback(
    val presenter: BillboardByZoneFragment,
    val areaId: Ref.ObjectRef<String>,
    val activity: BillboardByZoneActivity
) : CinemaManager.CinemaManagerInterface {

    override fun onGetBillboardByZone(cinemas: ArrayList<CinemaModel>) {
        val items = cinemas.map { CinemaViewModel(it) }.sortedWith(SortComparator(1))
        // The row is published first: the page observer reads it to mark the selected button.
        presenter.showButtons(items, items.firstOrNull()?.id)
        // The zone whose movies the zone handler loads.
        presenter.viewModel.selectedArea.value = AreaViewModel(0).apply { id = areaId.element; name = items.firstOrNull()?.area?.name }
        presenter.viewModel.selectedItems.value = items
        ActionDispatcher(presenter, presenter.viewModel, activity, 2).invoke(items)
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        activity.showError(error)
    }
}
