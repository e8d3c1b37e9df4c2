/*
 * Stand-in for CameraX's lifecycle camera (camera-lifecycle is not served on Maven Central): the
 * use cases bound under one key, and whether they are active.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

public final class ResourceEntry {
    public final List<Object> useCases = new ArrayList<>();
    public boolean active = true;
}
