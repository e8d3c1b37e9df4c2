package app.billboardday

import app.cinema.model.MovieSessionDateViewModel
import app.filters.Selectable

/**
 * One day of a cinema's billboard, a button of the day row: shown by its display date ("Hoy",
 * "Mié 05 mar"), picked by its id, the day's date as yyyy-MM-dd.
 */
class BillboardDay(val date: MovieSessionDateViewModel, private var selected: Boolean) : Selectable {

    override fun getId(): String = date.sessionDate.toString("yyyy-MM-dd")

    override fun getName(): String = date.formatDisplayDate()

    override fun isSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun copy(): Selectable = BillboardDay(date, selected)
}
