/*
 * Forwards edge coordinates to ViewStructure.setDimens with zero scroll, so edges (10, 20, 110,
 * 70) become width 100 and height 50.
 */
package view

import android.view.ViewStructure
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ViewStructureDimensions(val structure: ViewStructure) : Lambda<Unit>(4),
    Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
