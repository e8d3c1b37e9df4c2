// Stand-in for Compose's legacy platform text input node under the name the minified code imports
// (textinput.LegacyPlatformTextInputNode); Compose is a renderer and is not rebuilt. It only holds
// the state with the node's current layout coordinates (null until placed).
package textinput

import layout.Coordinates
import x1.w0_2

open class LegacyPlatformTextInputNode {
    @JvmField
    val y0: w0_2<Coordinates?> = w0_2(null)
}
