/*
 * Stand-in for CameraX's Camera2 request options value (camera-core is not served on Maven Central).
 */
package request;

public class RequestConfig {
    public static final RequestConfig DEFAULT = new RequestConfig();
}
