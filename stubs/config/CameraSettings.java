/*
 * Stand-in for CameraX's SessionConfig as the feature checks read it (camera-core is not served on
 * Maven Central).
 */
package config;

public class CameraSettings {
}
