// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package session

import feature.Feature
import usecase.UseCase

/** A camera session: its use cases, the features it needs, and those it would like, best first. */
class SessionConfig(
    val useCases: List<UseCase>,
    val requiredFeatures: Set<Feature> = emptySet(),
    val preferredFeatures: List<Feature> = emptyList(),
) {
    override fun toString(): String =
        "SessionConfig(useCases=$useCases, requiredFeatures=$requiredFeatures, preferredFeatures=$preferredFeatures)"
}
