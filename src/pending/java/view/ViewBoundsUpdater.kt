/*
 * Each time it is invoked, turns edge coordinates into a Rect and passes it, with host.view and
 * the fixed index, to host.screen.updateBounds.
 */
package view

import android.graphics.Rect
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ViewBoundsUpdater(val host: ViewHost, val index: Int) : Lambda<Unit>(4),
    Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val rectangle = Rect(left, top, right, bottom)
        host.screen.updateBounds(host.view, index, rectangle)
    }
}
