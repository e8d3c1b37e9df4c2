// Stand-in for a view of an embedded player SDK, under the name the minified code imports (the SDK is
// not rebuilt in this form): the player's view.
package trailer

import android.view.View

class TrailerBinding(@JvmField val playerView: View)
