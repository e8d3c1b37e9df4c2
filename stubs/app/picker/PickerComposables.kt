// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses: the pickers draw nothing here.
package app.picker

/** The options that a picker offers. */
class PickerOptions

/** How a picker looks. */
class PickerStyle

/** What is picked in a picker. */
class PickerSelection

object PickerComposables {
    /** The box that holds a picker; there is no window here to draw it in. */
    @JvmStatic
    fun PickerContainer(modifier: j2.p_2, alignment: j2.f_2, content: f2.f_2, composer: x1.o_2, changed: Int) {
    }

    /** The options in a row, with the one at [selectedIndex] (or none) picked; nothing is drawn. */
    @JvmStatic
    fun OptionsRow(options: PickerOptions, style: PickerStyle, selectedIndex: Int?, composer: x1.o_2, changed: Int) {
    }

    /** The catalog entries in a dropdown, titled [label]; nothing is drawn. */
    @JvmStatic
    fun EntryDropdown(entries: app.catalog.CatalogEntries, selection: PickerSelection, label: String, composer: x1.o_2, changed: Int) {
    }

    /** The options in a list, with the one at [selectedIndex] (or none) picked; nothing is drawn. */
    @JvmStatic
    fun OptionsList(options: PickerOptions, selection: PickerSelection, selectedIndex: Int?, composer: x1.o_2, changed: Int) {
    }
}
