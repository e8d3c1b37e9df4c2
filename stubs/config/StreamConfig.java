/*
 * Stand-in for CameraX's StreamSpec value (camera-core is not served on Maven Central).
 */
package config;

public class StreamConfig {
    public static final StreamConfig DEFAULT = new StreamConfig();
}
