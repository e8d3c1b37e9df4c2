/*
 * Adapter for the cinema selector's autocomplete lists; type chooses which placeholder string
 * marks the row that cannot be picked.
 */
package app.cytatro.views

import android.content.Context
import android.widget.ArrayAdapter
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectCinemaActivity

class CinemaSuggestionAdapter(private val activity: SelectCinemaActivity, context: Context, list: List<Any>, private val type: Int): ArrayAdapter<Any>(context, R.layout.simple_autocomplete_item, list) {

    override fun isEnabled(position: Int): Boolean {
        return when(type) {
            // An item is disabled only when it equals that placeholder text.
            0 -> getItem(position) != activity.getString(R.string.favorite_cinema)
            1 -> getItem(position) != activity.getString(R.string.your_state)
            else -> getItem(position) != activity.getString(R.string.your_zone)
        }
    }

    /**
     * False for every type, so each row's isEnabled is consulted.
     */
    override fun areAllItemsEnabled(): Boolean {
        return when (type) {
            0 -> false
            1 -> false
            else -> false
        }
    }
}
