// Stand-in for Compose's edit command (Compose is a renderer and is not rebuilt), under the name the
// app's code uses: one change that an input connection applies to the editing buffer.
package app.input

import com.belrorix.camerakit.internal.mb_2

interface EditCommand {
    fun applyTo(buffer: mb_2)
}
