/*
 * Stand-in for CameraX's CaptureConfig value (camera-core is not served on Maven Central): the
 * capture settings a use case hands to the camera; the stand-in device reads none of them.
 */
package config;

public class CaptureOptions {
}
