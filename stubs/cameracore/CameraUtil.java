/*
 * Stand-in for CameraX camera2's internal state table (camera-camera2 is not served on Maven
 * Central): the position of a camera state.
 */
package cameracore;

public final class CameraUtil {
    private CameraUtil() {
    }

    public static int ordinalOf(Enum<?> state) {
        return state.ordinal();
    }
}
