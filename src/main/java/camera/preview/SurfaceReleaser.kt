/*
 * Frees a surface and then its texture once a camera result arrives; the result itself is ignored.
 */
package camera.preview

import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.core.util.Consumer

import cameracore.CameraResult

internal class SurfaceReleaser(
    private val surface: Surface,
    private val surfaceTexture: SurfaceTexture
) : Consumer<CameraResult> {
    override fun accept(result: CameraResult?) {
        surface.release()
        surfaceTexture.release()
    }
}
