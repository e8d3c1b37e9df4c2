/*
 * Stand-in for the key of CameraX's lifecycle camera repository (camera-lifecycle is not served on
 * Maven Central): a lifecycle owner and the camera it binds to.
 */
package registry;

import java.util.Objects;

public final class ResourceKey {
    public final Object owner;
    public final Object camera;

    public ResourceKey(Object owner, Object camera) {
        this.owner = owner;
        this.camera = camera;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceKey && ((ResourceKey) other).owner == owner
                && Objects.equals(((ResourceKey) other).camera, camera);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + Objects.hashCode(camera);
    }
}
