// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package usecase

/** A use of the camera in a session. */
abstract class UseCase

/** Takes still pictures. */
class ImageCapture : UseCase()

/** Shows what the camera sees. */
class Preview : UseCase()
