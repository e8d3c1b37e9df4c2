// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package resolution

import feature.Feature
import featuregroup.FeatureGroup
import usecase.UseCase

/** The features resolved into [featureGroup]. */
class Resolved(@JvmField val featureGroup: FeatureGroup)

/** The camera can't have the required features together. */
class Unsupported

/** [useCase] is of no kind that features can be resolved for. */
class UnsupportedUseCase(@JvmField val useCase: UseCase)

/** [feature] needs a use case of the kind [required] names, which the session lacks. */
class MissingUseCase(@JvmField val required: String, @JvmField val feature: Feature)
