// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: an image reader's size, image format and the most images it holds, over
// Android's ImageReader (no camera draws into it here), with [b] keeping the last capture result.
package e0

import android.media.ImageReader
import android.view.Surface
import java.util.concurrent.Executor
import k0.c1_2
import k0.m_2

class m0_2(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val format: Int,
    @JvmField val maxImages: Int
) : c1_2 {
    private val reader: ImageReader by lazy { ImageReader.newInstance(width, height, format, maxImages) }

    /** The result of the last capture, for the images that arrive after it. */
    @JvmField
    var lastResult: Any? = null

    /** The callback that keeps each capture's result. */
    @JvmField
    val b: m_2 = m_2 { lastResult = it }

    override fun getSurface(): Surface? = reader.surface

    override fun b(listener: c1_2.Listener, executor: Executor) {
        reader.setOnImageAvailableListener({ executor.execute { listener.a(this) } }, null)
    }
}
