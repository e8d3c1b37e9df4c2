/*
 * Stand-in for CameraX's CameraSelector (camera-core is not served on Maven Central): the camera
 * filters that choose which camera is bound.
 */
package cameracore;

import java.util.LinkedHashSet;

public final class LensSelector {
    public final LinkedHashSet<Object> filters;

    public LensSelector(LinkedHashSet<Object> filters) {
        this.filters = filters;
    }
}
