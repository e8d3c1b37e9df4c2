// Stand-in for a minified class of the payment processor's SDK (its shared session), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses.
package xi

import java.util.function.Supplier

/** The shared session's component: [o] provides its repository. */
class i_2(@JvmField val o: Supplier<x0_2>)
