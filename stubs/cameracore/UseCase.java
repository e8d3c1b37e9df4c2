/*
 * Stand-in for CameraX's UseCase (camera-core is not served on Maven Central): the base of the
 * preview and analysis use cases that the camera provider stand-in binds and unbinds.
 */
package cameracore;

public abstract class UseCase {
}
