// Stand-in for a minified helper of Compose's window insets rulers under the name the app's code
// calls (Compose is a renderer and is not rebuilt): [b] lists the rulers of each insets type, and [a]
// gives a rectangle's rulers the edges that insets leave inside a width x height area.
package androidx.compose.ui.layout

import android.graphics.Insets
import layout.CutoutRulers
import layout.SideInsetsRulers
import layoutnode.RulerScope

object b_2 {
    @JvmField
    val b: List<SideInsetsRulers> = listOf(
        "StatusBars", "NavigationBars", "CaptionBar", "Ime", "SystemGestures", "MandatorySystemGestures",
        "TappableElement", "Waterfall", "DisplayCutout",
    ).map { SideInsetsRulers(it) }

    @JvmStatic
    fun a(scope: RulerScope, rulers: CutoutRulers, insets: Insets, width: Int, height: Int) {
        scope.provide(rulers.left(), insets.left)
        scope.provide(rulers.top(), insets.top)
        scope.provide(rulers.right(), width - insets.right)
        scope.provide(rulers.bottom(), height - insets.bottom)
    }
}
