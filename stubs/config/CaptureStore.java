/*
 * Stand-in for CameraX's SessionConfig value (camera-core is not served on Maven Central): the
 * session a use case asks for; the stand-in device reads none of it.
 */
package config;

public class CaptureStore {
}
