/*
 * Selection listener shared by three spinners on the cinema selection screen: type 0 handles
 * cinemas, 1 states and any other value zones. Each choice is forwarded by name to the
 * CinemaSelectorFragment, with null standing for the placeholder entry or for no selection.
 */
package app.cytatro.views

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import app.cinema.ui.CinemaSelectorFragment

class SelectCinemaSpinnerListener(private val activity: SelectCinemaActivity, private val spinner: Spinner, private val type: Int): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                // Uses the spinner's current selectedItemPosition, not the position argument, to
                // fetch the item checked against the favorite_cinema text.
                val currentCinemaItem = spinner.adapter.getItem(spinner.selectedItemPosition)
                val defaultOption = currentCinemaItem == activity.getString(R.string.favorite_cinema)
                // Example: the placeholder row gives selectCinemaByName(null); a chosen cinema
                // passes its toString text.
                if (defaultOption) {
                    (activity.presenter as CinemaSelectorFragment).selectCinemaByName(null)
                } else {
                    (activity.presenter as CinemaSelectorFragment).selectCinemaByName(spinner.selectedItem?.toString())
                }
            }
            // Same pattern against the your_state text for the state spinner.
            1 -> {
                val currentState = spinner.adapter.getItem(spinner.selectedItemPosition)
                val defaultOption = currentState == activity.getString(R.string.your_state)
                if (defaultOption) {
                    (activity.presenter as CinemaSelectorFragment).selectStateByName(null)
                } else {
                    (activity.presenter as CinemaSelectorFragment).selectStateByName(spinner.selectedItem?.toString())
                }
            }
            else -> {
                // Zone choices go to selectAreaByName, checked against your_zone.
                val currentZone = spinner.adapter.getItem(spinner.selectedItemPosition)
                val defaultOption = currentZone == activity.getString(R.string.your_zone)
                if (defaultOption) {
                    (activity.presenter as CinemaSelectorFragment).selectAreaByName(null)
                } else {
                    (activity.presenter as CinemaSelectorFragment).selectAreaByName(spinner.selectedItem?.toString())
                }
            }
        }
    }

    /**
     * Clears the matching selection, so the presenter sees the same null as for the placeholder.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (type) {
            0 -> {
                (activity.presenter as CinemaSelectorFragment).selectCinemaByName(null)
            }
            1 -> {
                (activity.presenter as CinemaSelectorFragment).selectStateByName(null)
            }
            else -> {
                (activity.presenter as CinemaSelectorFragment).selectAreaByName(null)
            }
        }
    }
}
