/*
 * Applies one observed value to SelectCinemaActivity, reached through owner.b, with kind fixed for
 * each instance. Each branch casts value to the type its kind expects and does nothing if no
 * activity is attached. Spinner branches list sorted names and then a prompt item, and select that
 * prompt. The search branch moves spinners off real choices and fills the search list with cinemas
 * whose normalized name contains the text, ignoring case.
 */
package app.cinema.ui

import app.cinema.model.CinemaViewModel
import app.cinema.model.StateViewModel
import app.cinema.model.AreaViewModel
import common.Named
import app.utils.LiveDataUtils
import app.widgets.SimpleTextAdapter
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import app.ui4.CinemaListAdapter

/**
 * kind selects the branch: 0 state list, 1 and 2 cinema, 3 state areas, 5 zone cinemas, any other
 * value search text.
 */
class SelectCinemaUpdater(
    private val owner: CinemaSelectorFragment, private val kind: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // The prompt comes last, so size - 1 is its index. With 3 states the adapter has 4
            // items and position 3 is selected.
            0 -> {
                (value as List<Named>?)?.let { states ->
                    if (states.isNotEmpty()) {
                        (owner.b as SelectCinemaActivity?)?.let { activity ->
                            val stateNames = states.sortedBy { it.name }.map {
                                // Null names become empty strings, so each entry keeps its sorted
                                // position.
                                it.name.orEmpty()
                            }.plus(activity.getString(R.string.your_state))
                            activity.viewBinding.formatSpinner.adapter =
                                SimpleTextAdapter(activity, R.layout.simple_autocomplete_item, stateNames, 7)
                            activity.viewBinding.formatSpinner.setSelection(stateNames.size - 1)
                        }
                    }
                }
            }

            // The second let is not a safe call. A null cinema still passes a null name to
            // selectCinemaByName and updates the confirm button.
            1 -> {
                (value as CinemaViewModel?)?.let { io.sentry.F(it.name, " ") }.let { name ->
                    (owner.b as SelectCinemaActivity?)?.selectCinemaByName(name)
                    owner.updateConfirmButton()
                }
            }

            // Only a non-null cinema clears the name. A null value does nothing here.
            2 -> {
                (value as CinemaViewModel?)?.run {
                    (owner.b as SelectCinemaActivity?)?.selectCinemaByName(null)
                }
            }

            // A state whose areas are null leaves the zone spinner as it was.
            3 -> {
                (value as StateViewModel?)?.areas?.let { areas ->
                    (owner.b as SelectCinemaActivity?)?.let { activity ->
                        val areaNames = areas.sortedBy { it.name }.map {
                            it.name.orEmpty()
                        }.plus(activity.getString(R.string.your_zone))
                        activity.viewBinding.timeSpinner.adapter =
                            SimpleTextAdapter(activity, R.layout.simple_autocomplete_item, areaNames, 7)
                        activity.viewBinding.timeSpinner.setSelection(areaNames.size - 1)
                    }
                }
            }

            // The chosen zone's cinemas fill the cinema list; no zone empties it.
            5 -> {
                // Matches on area id, so cinemas whose area is null never appear.
                val area = value as AreaViewModel?
                (owner.b as SelectCinemaActivity?)?.let { activity ->
                    (activity.viewBinding.genresRecycler.adapter as CinemaListAdapter).run {
                        items = owner.viewModel.cinemas.value.orEmpty()
                            .filter { area != null && (it as CinemaViewModel).area?.id == area.id }
                            .sortedBy { it.name }
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // Created outside run, so null or blank text leaves it empty and clears the list
                // at 239.
                val filteredCinemas = mutableListOf<items.Named>()
                (value as CharSequence?)?.run {
                    if (isBlank()) {
                        // Blank text also skips the spinner changes and the confirm update.
                        return@run
                    }
                    (owner.b as SelectCinemaActivity?)?.let { activity ->
                        val areaSpinner = activity.viewBinding.timeSpinner
                        // Spinners already on their prompt text are left alone. Only a real choice
                        // is moved.
                        if (areaSpinner.adapter.getItem(areaSpinner.selectedItemPosition) != activity.getString(R.string.your_zone)) {
                            areaSpinner.setSelection(areaSpinner.adapter.count)
                        }

                        val stateSpinner = activity.viewBinding.formatSpinner
                        if (stateSpinner.adapter.getItem(stateSpinner.selectedItemPosition) != activity.getString(R.string.your_state)) {
                            stateSpinner.setSelection(stateSpinner.adapter.count)
                        }

                        val favoriteSpinner = activity.viewBinding.sortSpinner
                        if (favoriteSpinner.adapter.getItem(favoriteSpinner.selectedItemPosition) != activity.getString(R.string.favorite_cinema)) {
                            favoriteSpinner.setSelection(favoriteSpinner.adapter.count)
                        }
                    }
                    // Both sides are normalized and compared with ignoreCase = true, so "centro"
                    // matches "Centro". If cinemas has no value, the results stay empty.
                    owner.viewModel.cinemas.value?.let { cinemas ->

                        cinemas.filter { cinema ->
                            LiveDataUtils.normalize(cinema.name)
                                .contains(LiveDataUtils.normalize(toString()), true)
                        }.also(filteredCinemas::addAll)

                    }

                    // Runs only for non-blank text.
                    owner.updateConfirmButton()
                }
                (owner.b as SelectCinemaActivity?)?.let { activity ->
                    (activity.viewBinding.castRecycler.adapter as CinemaListAdapter).run {
                        // Search results go to castRecycler, kept apart from the zone list in
                        // genresRecycler.
                        items = filteredCinemas
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
