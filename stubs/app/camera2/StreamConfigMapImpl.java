/*
 * Stand-in for CameraX camera2's StreamConfigurationMapCompat implementation (camera-camera2 is not
 * served on Maven Central), under the name the project's camera2 code uses: it holds the
 * framework's StreamConfigurationMap.
 */
package app.camera2;

public final class StreamConfigMapImpl {
    public final Object map;

    public StreamConfigMapImpl(Object map) {
        this.map = map;
    }
}
