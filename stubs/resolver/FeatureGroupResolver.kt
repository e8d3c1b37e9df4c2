// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package resolver

import camerafilter.CameraInfo
import feature.Feature
import featuregroup.FeatureGroup
import resolution.Resolved
import resolution.Unsupported
import session.SessionConfig

/** Resolves a session's features against what [cameraInfo]'s camera supports ([kind] 25). */
class FeatureGroupResolver(@JvmField val cameraInfo: CameraInfo, @JvmField val kind: Int) {
    /**
     * Resolved with the required features and the [preferred] ones the camera supports, in order,
     * or Unsupported when it lacks a required one; [start] and [chosen] are where a search resumes.
     */
    fun resolve(sessionConfig: SessionConfig, preferred: List<Feature>, start: Int, chosen: List<Feature>): Any {
        if (sessionConfig.requiredFeatures.any { !it.isSupported(cameraInfo, null) }) {
            return Unsupported()
        }
        val extra = preferred.drop(start).filter { it.isSupported(cameraInfo, null) }
        return Resolved(FeatureGroup(sessionConfig.requiredFeatures.toList() + chosen + extra))
    }
}
