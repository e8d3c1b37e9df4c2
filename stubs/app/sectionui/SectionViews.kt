// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.sectionui

object SectionViews {
    /** A section's card; there is no window here to draw it in. */
    @JvmStatic
    fun SectionCard(state: app.payment3.SectionState, layout: app.payment3.SectionLayout, actions: app.sections.SectionActions, composer: x1.o_2, changed: Int) {
    }
}
