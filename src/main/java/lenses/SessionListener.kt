package lenses

import com.belrorix.camerakit.Source

/**
 * The source a camera session listens to for its frames (the app hands its CameraController).
 */
typealias SessionListener = Source<*>
