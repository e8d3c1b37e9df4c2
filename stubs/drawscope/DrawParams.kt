// Stand-in for Compose's DrawScope.DrawParams, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): what a draw scope draws with: density, layout direction, canvas and size (packed).
package drawscope

import android.graphics.Canvas
import f4.m_2
import units.Density

class DrawParams(
    @JvmField var density: Density,
    @JvmField var layoutDirection: m_2,
    @JvmField var canvas: Canvas,
    @JvmField var size: Long,
)
