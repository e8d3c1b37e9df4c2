// Stand-in for a minified class of Compose's text layout (a paragraph's platform layout; Compose is a
// renderer and not on the class path), under the name the app's code names.
package u3

import android.text.Layout

/** Holds the platform layout [f]. */
class r_2(@JvmField val f: Layout)
