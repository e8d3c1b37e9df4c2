package app.cinema.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.filters.Selectable
import app.viewmodel2.CallbackDispatcher
import app.viewmodel2.CounterViewModel
import app.cytatro.views.BillboardZonePagerAdapter
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieAttributeViewModel
import app.user.Analytics
import app.user.PreferencesStore
import app.utils.LiveDataUtils
import kotlin.jvm.internal.Ref
import viewmodels.AreaViewModel

class BillboardByZoneFragment constructor(activity: BillboardByZoneActivity) : androidx.fragment.app.ScreenPresenter<Any>(activity, 3) {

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
     * button row; the zone sets the title. All stop with the activity.
     */
    fun addViewObservers() {
        val activity = b as BillboardByZoneActivity? ?: return
        val menuCallback = BillboardListCallback(this, 0)
        viewModel.cinemaDisplayCount.observe(activity) { menuCallback.invoke(it) }
        val rowCallback = BillboardListCallback(this, 2)
        viewModel.selectedItems.observe(activity) { rowCallback.invoke(it) }
        // The zone's name titles the screen; its tutorial starts shortly after.
        viewModel.selectedArea.observe(activity) { androidx.lifecycle.DispatchingLambda(19, activity, this).invoke(it) }
        // The zone filter's cinema picks (applied from its pick list) choose the cinemas that keep a page.
        ViewModelProvider(activity)[CounterViewModel::class.java].secondTabFilters.observe(activity) { showPicked(it) }
    }

    /** Every cinema keeps its page while "all" is picked, else only the picked ones; the filter icon shows a pick. */
    private fun showPicked(picks: List<Selectable>?) {
        val all = picks == null || picks.any { it.id == "ALL" && it.isSelected }
        val before = selectedItems.map { it.id }
        viewModel.selectedItems.value?.forEach { cinema -> cinema.isChecked = all || picks!!.any { it.id == cinema.id && it.isSelected } }
        viewModel.cinemaDisplayCount.value = !all
        val activity = b as BillboardByZoneActivity? ?: return
        val pages = activity.binding.viewPager.adapter as BillboardZonePagerAdapter? ?: return
        val after = selectedItems.map { it.id }
        val shown = before.getOrNull(activity.binding.viewPager.currentItem).takeIf { it in after } ?: after.firstOrNull()
        // Pages come and go one by one (keyed by their cinema), so the pages that stay are not rebound.
        pages.count = after.size
        before.indices.reversed().filter { before[it] !in after }.forEach { pages.notifyItemRemoved(it) }
        after.indices.filter { after[it] !in before }.forEach { pages.notifyItemInserted(it) }
        activity.binding.viewPager.setCurrentItem(after.indexOf(shown), false)
        // The button row follows the pages (a button moves the pager by its place): the page shown stays selected.
        showButtons(selectedItems, shown)
        LiveDataUtils.notifyChanged(viewModel.selectedItems)
    }

    /** The button row above the pager: a button for each of [cinemas], the one [shown] selected. */
    fun showButtons(cinemas: List<CinemaViewModel>, shown: String?) {
        areaViewModel.selectedDate.value = cinemas.map { cinema -> MovieAttributeViewModel().apply { id = cinema.id; displayName = cinema.getName(); setSelected(cinema.id == shown) } }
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
