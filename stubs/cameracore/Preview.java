/*
 * Stand-in for CameraX's Preview use case (camera-core is not served on Maven Central). The
 * stand-in camera device shows a still frame, so the preview holds no stream of its own.
 */
package cameracore;

public class Preview extends UseCase {
}
