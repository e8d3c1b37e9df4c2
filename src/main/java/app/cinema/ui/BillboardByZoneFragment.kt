package app.cinema.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.filters.Selectable
import app.viewmodel2.CallbackDispatcher
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import app.cinema.model.CinemaViewModel
import app.user.Analytics
import app.user.PreferencesStore
import kotlin.jvm.internal.Ref
import viewmodels.AreaViewModel

class BillboardByZoneFragment constructor(activity: BillboardByZoneActivity) : androidx.fragment.app.m_2<Any>(activity, 3) {

    val viewModel: BillboardByZoneViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[BillboardByZoneViewModel::class.java]

    @JvmField
    val areaViewModel: AreaViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[AreaViewModel::class.java]

    /**
     * Only items marked selected are kept, sorted with BillboardComparator(1); a null list gives
     * an empty list.
     */
    val selectedItems: List<CinemaViewModel>
        get() = viewModel.selectedItems.value?.filter { it.isChecked }?.sortedWith(SortComparator(1)).orEmpty()

    /** The pager's page at [position]: the billboard of the selected cinema in that place. */
    fun onMovieSelected(position: Any?): Any? = CallbackDispatcher(b, 8).invoke(position)

    /**
     * A tapped cinema button becomes the only selected one, the row is republished, and the pager
     * moves to that cinema's page.
     */
    fun onFilterSelected(filter: Selectable) {
        val items = areaViewModel.selectedDate.value ?: return
        items.forEach { it.isSelected = it === filter }
        areaViewModel.selectedDate.value = items
        val activity = b as BillboardByZoneActivity? ?: return
        activity.binding.viewPager.currentItem = items.indexOf(filter)
    }

    /**
     * The filter icon follows the cinema display flag; a new list of selected cinemas redraws the
     * button row. Both stop with the activity.
     */
    fun addViewObservers() {
        val activity = b as BillboardByZoneActivity? ?: return
        val menuCallback = BillboardListCallback(this, 0)
        viewModel.cinemaDisplayCount.observe(activity) { menuCallback.invoke(it) }
        val rowCallback = BillboardListCallback(this, 2)
        viewModel.selectedItems.observe(activity) { rowCallback.invoke(it) }
    }

    init {
        val bundle = Bundle()
        bundle.putString("SCREEN", "ZONE_BILLBOARD")
        Analytics.firebaseAnalytics?.logEvent("screen_view_zone_billboard", bundle)

        // Falls back to the stored area when no area was selected
        val areaId = Ref.ObjectRef<String>()
        areaId.element = PreferencesStore.preferences?.getString("PREF_AREA_ID_OF_SELECTED_AREA", "") ?: ""
        // An empty string, which is also what a missing preference gives, counts as no selected
        // area.
        if (areaId.element.length == 0) {
            areaId.element = PreferencesStore.preferences?.getString("PREF_AREA_ID", "") ?: ""
        }
        // When neither preference is set, an empty area id is still sent.
        CinemaManager.getBillboardByZone(areaId.element, BillboardByZoneCallback(this, areaId, activity))
    }
}
