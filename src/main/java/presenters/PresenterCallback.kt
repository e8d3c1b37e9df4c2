/*
 * For kind 3, this replaces the shown filter screen's adapter items with the new list and redraws
 * them. Other kinds do nothing.
 */
package presenters

import app.cinema.ui.FilterFragment
import app.screens.SimpleFilterFragment
import app.ui4.FilterSectionAdapter
import androidx.recyclerview.widget.RecyclerView

/** Kind 3 shows the pick list's edited copies in the screen's list. */
class PresenterCallback(private val presenter: FilterFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 3) {
            // Stops when the screen, its binding or the list's adapter is gone.
            val screen = presenter.b as SimpleFilterFragment? ?: return
            val adapter = (screen.binding?.recycler as RecyclerView?)?.adapter as FilterSectionAdapter? ?: return
            // A null value empties the list, and null entries are dropped.
            adapter.items = (value as List<*>?)?.filterNotNull() ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }
}
