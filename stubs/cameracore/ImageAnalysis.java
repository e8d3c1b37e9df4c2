/*
 * Stand-in for CameraX's ImageAnalysis use case (camera-core is not served on Maven Central).
 */
package cameracore;

public class ImageAnalysis extends UseCase {
}
