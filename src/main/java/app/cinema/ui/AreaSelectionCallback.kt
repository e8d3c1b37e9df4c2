/*
 * Fills the state and zone spinners of SelectAreaByMapActivity from values a DashboardViewModel
 * delivers, and `kind` picks the branch. Kind 0 takes a list of states, kind 1 takes a list of
 * zones, and any other value takes a selected state. The secondary constructor fixes `kind` to 2,
 * the selected-state branch, which builds a zone list, publishes it to ninthState and shows or
 * hides the zone spinner. Each branch touches the screen only when presenter.b is non-null, and
 * casts it to SelectAreaByMapActivity.
 */
package app.cinema.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.widgets.SimpleTextAdapter
import common.Named
import app.cinema.model.AreaViewModel
import app.cinema.model.StateViewModel
import app.viewmodel2.DashboardViewModel
import app.utils.LiveDataUtils
import app.sorting.RankComparator
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectAreaByMapActivity

class AreaSelectionCallback(
    val viewModel: DashboardViewModel,
    val host: SelectAreaByMapPresenter,
    val kind: Int,
) : Function1<Any?, Unit> {

    constructor(
        host: SelectAreaByMapPresenter,
        viewModel: DashboardViewModel
    ) : this(viewModel, host, 2)

    /**
     * Always returns Unit; the work is done through side effects on the view model and the
     * spinners.
     */
    override fun invoke(value: Any?): Unit {
        val result = Unit
        val vm = viewModel
        val presenter = host

        when (kind) {
            0 -> {
                // A null list still clears fourthState but leaves the spinner unchanged.
                val list = value as List<*>?
                val selectedName = (vm.fourthState.value as StateViewModel?)?.name
                LiveDataUtils.clear(vm.fourthState)
                if (list != null) {
                    val view = presenter.b
                    if (view != null) {
                        val activity = view as SelectAreaByMapActivity
                        // States with a null name are skipped here, whereas the zone branch keeps
                        // such entries as empty strings.
                        val iterable = list as Iterable<Named>
                        val names = ArrayList<String>()
                        for (item in iterable) {
                            val name = item.name
                            if (name != null) {
                                names.add(name)
                            }
                        }
                        // The placeholder goes first, so states "A" and "B" give [placeholder,
                        // "A", "B"]. A previous pick of "B" gives indexOf 2, and a null or unknown
                        // name gives -1, which coerceAtLeast turns into 0.
                        val options = listOf(activity.getString(R.string.your_state)) + names
                        activity.getBinding8().stateSpinner.adapter = SimpleTextAdapter(
                            activity,
                            R.layout.simple_autocomplete_item,
                            options,
                            4,
                            promptFirst = true
                        )
                        // The state selected before the list came stays selected (its spinner
                        // pick selects it again); with none, the placeholder that heads the list.
                        activity.getBinding8().stateSpinner.setSelection(options.indexOf(selectedName).coerceAtLeast(0))
                    }
                }
            }
            1 -> {
                val list = value as List<*>?
                LiveDataUtils.clear(vm.fifthState)
                if (list != null) {
                    val view = presenter.b
                    if (view != null) {
                        val activity = view as SelectAreaByMapActivity
                        // Zones are put in RankComparator order before their names are taken.
                        val sorted = (list as Iterable<Named>).sortedWith(RankComparator(16))
                        val names = ArrayList<String>()
                        for (item in sorted) {
                            val name = item.name ?: ""
                            names.add(name)
                        }
                        val string = activity.getString(R.string.your_zone)
                        // Here the placeholder is appended last, so two zones give three entries
                        // and setSelection(names.size - 1) lands on index 2, the placeholder.
                        names.add(string)
                        activity.getBinding8().zoneSpinner.adapter = SimpleTextAdapter(
                            activity,
                            R.layout.simple_autocomplete_item,
                            names,
                            4
                        )
                        activity.getBinding8().zoneSpinner.setSelection(
                            names.size - 1
                        )
                    }
                }
            }
            else -> {
                val stateItem = value as StateViewModel?
                presenter.refreshAreaViews()
                // A null selection has a null id, so it counts as not ALL_MEXICO and shows the
                // zone spinner.
                if (stateItem?.id != "ALL_MEXICO") {
                    // The zones come from fourthState, not from the passed value. When fourthState
                    // is empty, ninthState keeps its old list, yet the spinner is still shown.
                    val selectedState = vm.fourthState.value as StateViewModel?
                    selectedState?.let { stateViewModel ->
                        val zones = vm.ninthState
                        // Leading entry that stands for the whole state
                        val allState = AreaViewModel(0).apply {
                            id = "ALL_STATE"
                            name = "Todo " + stateViewModel.name
                        }
                        val areas = arrayListOf(allState)
                        val stateId = stateViewModel.id
                        // Finds the state by id in eighthState to get its areas; if the list or
                        // the match is missing, the whole-state entry is the only zone.
                        val list = (vm.eighthState.value as List<StateViewModel>?)
                            ?.find { it.id == stateId }
                            ?.areas

                        list?.let { areas.addAll(it) }
                        (zones as MutableLiveData<Any?>).value = areas
                    }
                    val view = presenter.b
                    if (view != null) {
                        (view as SelectAreaByMapActivity).getBinding8().zoneSpinner.visibility = View.VISIBLE
                    }
                } else {
                    // ALL_MEXICO hides the zone spinner and leaves ninthState untouched.
                    val view = presenter.b
                    if (view != null) {
                        (view as SelectAreaByMapActivity).getBinding8().zoneSpinner.visibility = View.GONE
                    }
                }
            }
        }

        return result
    }
}
