package filters

import app.events.OnItemSelectedListener
import app.filters.Selectable

/** A titled row of filter options; the listener hears which option was tapped. */
class SectionItem(
    val id: String,
    val title: String,
    var items: List<Selectable>,
    val listener: OnItemSelectedListener<Selectable>?
)
