// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package usecasetype

import featuregroup.UseCaseType
import usecase.ImageCapture
import usecase.Preview
import usecase.UseCase
import video.VideoCapture

object UseCaseTypes {
    /** What [useCase] does; UNDEFINED for a use case of no known kind. */
    @JvmStatic
    fun of(useCase: UseCase): UseCaseType = when (useCase) {
        is Preview -> UseCaseType.PREVIEW
        is ImageCapture -> UseCaseType.IMAGE_CAPTURE
        is VideoCapture -> UseCaseType.VIDEO_CAPTURE
        else -> UseCaseType.UNDEFINED
    }
}
