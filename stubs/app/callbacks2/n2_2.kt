// Stand-in for a minified class of Compose (ViewConfiguration), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.callbacks2

import android.content.Context
import android.view.ViewConfiguration

/** The gesture settings: [a] the double tap timeout, [b] the long press timeout (ms), [f] the touch slop (px). */
class n2_2(private val touchSlop: Float) {
    constructor(context: Context) : this(ViewConfiguration.get(context).scaledTouchSlop.toFloat())

    fun a(): Long = ViewConfiguration.getDoubleTapTimeout().toLong()

    fun b(): Long = ViewConfiguration.getLongPressTimeout().toLong()

    fun f(): Float = touchSlop
}
