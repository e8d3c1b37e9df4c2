package callbacks

import app.camera2.FilterClickListener
import app.filters.Selectable
import app.screens.SimpleFilterFragment

/**
 * Toggles the tapped option of the pick list in the screen's edited copies. The "ALL" entry sets
 * every entry to its own new state; any other entry flips alone, and "ALL" is then selected only
 * while every other entry is.
 */
class TargetCallback(private val fragment: SimpleFilterFragment) : FilterClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onFilterSelected(filter: Selectable) {
        val cards = fragment.presenter?.sharedViewModel?.cards ?: return
        val items = cards.value as List<Selectable>? ?: return
        if (filter.id == "ALL") {
            val selected = !filter.isSelected
            items.forEach { it.isSelected = selected }
        } else {
            filter.isSelected = !filter.isSelected
            items.firstOrNull { it.id == "ALL" }?.isSelected = items.all { it.id == "ALL" || it.isSelected }
        }
        cards.value = items
    }
}
