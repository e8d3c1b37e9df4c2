// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.choices

object ChoiceComposables {
    /** The options as a list of choices; there is no window here to draw it in. */
    @JvmStatic
    fun ChoiceList(options: app.options.OptionList, onChoice: (Boolean) -> Unit, modifier: j2.p_2, composer: x1.o_2, changed: Int) {
    }

    /**
     * One choice of a dropdown: its [label] and [icon], shown [selected] or not in [textColor], and
     * [onClick] when it is [enabled]; there is no window here to draw it in.
     */
    @JvmStatic
    fun ChoiceRow(label: String, icon: Int?, selected: Boolean, textColor: Long, enabled: Boolean, onClick: () -> Any?, composer: x1.o_2, changed: Int) {
    }
}
