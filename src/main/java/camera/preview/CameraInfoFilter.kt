package camera.preview

import camerafilter.CameraFilter
import camerafilter.CameraInfo

internal class CameraInfoFilter(mode: Int) : CameraFilter(mode) {

    // Falls back to every camera when none passes the base filter.
    override fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo> {
        // An empty input also gives an empty result, because the fallback returns the input
        // itself.
        val filtered = super.filter(cameraInfos)
        return if (filtered.isEmpty()) {
            cameraInfos
        } else {
            filtered
        }
    }
}
