// Stand-in for Compose's values of one window insets type, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the current and maximum insets, and while an insets
// animation runs, its source and target insets with their rulers.
package layout

import android.graphics.Insets
import runtime.MutableValueState

class InsetsValues {
    @JvmField
    var currentInsets: Insets = Insets.NONE

    @JvmField
    var maximumInsets: Insets = Insets.NONE

    @JvmField
    var sourceInsets: Insets = Insets.NONE

    @JvmField
    var targetInsets: Insets = Insets.NONE

    @JvmField
    val isAnimating: MutableValueState = MutableValueState(false)

    @JvmField
    val animationSource: CutoutRulers = CutoutRulers()

    @JvmField
    val animationTarget: CutoutRulers = CutoutRulers()
}
