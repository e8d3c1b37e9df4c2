// Stand-in for Compose's Shape, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): gives the outline of a shape at a size (packed, see geometry.SizeMath).
package graphics

import f4.m_2
import units.Density

interface Shape {
    /** One of GenericOutline, RoundedOutline or RectangleOutline. */
    fun createOutline(size: Long, layoutDirection: m_2, density: Density): Any
}
