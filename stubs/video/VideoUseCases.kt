// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package video

import usecase.UseCase

/** Records video. */
class VideoCapture : UseCase()

object VideoUseCases {
    @JvmStatic
    fun isVideoCapture(useCase: UseCase): Boolean = useCase is VideoCapture
}
