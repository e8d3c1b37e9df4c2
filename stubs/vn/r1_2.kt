// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package vn

import x1.CompositionLocal

object r1_2 {
    /** The Link activity's view model: [b] the component its screens' view models are made from. */
    class ParentViewModel(@JvmField val b: Any?)

    /** What a Link screen reads from its activity: [D0] the activity's view model, if any. */
    class ActivityState(@JvmField val D0: ParentViewModel?)

    /** The Link activity's view model in scope; none is provided outside a Link activity. */
    @JvmField
    val a = CompositionLocal { null }

    /** The Link activity's state for a screen composed under [composer]. */
    @JvmStatic
    fun d(composer: x1.o_2): ActivityState = ActivityState(composer.j(a) as ParentViewModel?)
}
