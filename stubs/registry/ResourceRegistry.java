/*
 * Stand-in for CameraX's lifecycle camera repository (camera-lifecycle is not served on Maven
 * Central): the entries by key, guarded by lock, over the use cases bound to the stand-in device.
 * Deactivating drops the entries' use cases from the device (all of them when no keys are given);
 * releasing lets go of an entry's use cases (the entry stays listed, so callers may iterate keys).
 */
package registry;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ResourceRegistry {
    public final Object lock = new Object();
    public final HashMap<ResourceKey, ResourceEntry> entries = new HashMap<>();
    private final List<?> bound;

    public ResourceRegistry(List<?> bound) {
        this.bound = bound;
    }

    public void deactivate(Set<ResourceKey> keys) {
        synchronized (lock) {
            for (ResourceKey key : keys != null ? keys : entries.keySet()) {
                ResourceEntry entry = entries.get(key);
                if (entry != null) {
                    entry.active = false;
                    synchronized (bound) {
                        bound.removeAll(entry.useCases);
                    }
                }
            }
            if (keys == null) {
                synchronized (bound) {
                    bound.clear();
                }
            }
        }
    }

    public void release(ResourceEntry entry) {
        synchronized (lock) {
            entry.active = false;
            entry.useCases.clear();
        }
    }
}
