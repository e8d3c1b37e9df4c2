// Stand-in for the UI toolkit's draw context (Compose is a renderer and is not rebuilt), under the
// name the app's code gives it: the canvas being drawn on and the drawing area's size, packed with
// the width's float bits in the high 32 bits and the height's in the low 32.
package support

import android.graphics.Canvas

class DrawingContext(private val canvas: Canvas, private var size: Long) {
    fun getCanvas(): Canvas = canvas

    fun getSize(): Long = size

    fun setSize(size: Long) {
        this.size = size
    }
}
