/*
 * Selection listener for the state and zone spinners of the map area screen; type 0 forwards state
 * choices and any other value forwards zone choices to the SelectAreaByMapPresenter. The
 * placeholder entry and an empty selection both forward null.
 */
package app.cytatro.views

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectAreaByMapActivity
import app.cinema.ui.SelectAreaByMapPresenter

class SelectAreaSpinnerListener(private val activity: SelectAreaByMapActivity, private val spinner: Spinner, private val type: Int): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                // Reads the spinner's own selected position rather than the position argument,
                // then compares that item with the your_state text.
                val currentState = spinner.adapter.getItem(spinner.selectedItemPosition)
                val defaultOption = currentState == activity.getString(R.string.your_state)
                // Example: with the placeholder selected, selectState(null) runs; with a state
                // chosen, its toString text is passed.
                if (defaultOption) {
                    (activity.getPresenter() as SelectAreaByMapPresenter).selectState(null)
                } else {
                    (activity.getPresenter() as SelectAreaByMapPresenter).selectState(spinner.selectedItem?.toString())
                }
            }
            else -> {
                val currentZone = spinner.adapter.getItem(spinner.selectedItemPosition)
                val defaultOption = currentZone == activity.getString(R.string.your_zone)
                if (defaultOption) {
                    (activity.getPresenter() as SelectAreaByMapPresenter).selectZone(null)
                } else {
                    (activity.getPresenter() as SelectAreaByMapPresenter).selectZone(spinner.selectedItem?.toString())
                }
            }
        }
    }

    /**
     * Clears the matching selection, as choosing the placeholder would.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (type) {
            0 -> {
                (activity.getPresenter() as SelectAreaByMapPresenter).selectState(null)
            }
            else -> {
                (activity.getPresenter() as SelectAreaByMapPresenter).selectZone(null)
            }
        }
    }
}
