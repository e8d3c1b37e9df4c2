// Stands for the camera SDK's resource loading contract as SwitchingSupplier's loading kinds call it:
// a loader that loads one keyed resource, or all of a key set, with the given options, and the key.
// Only the members its users call (read from the call shape).
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class Resources {

    private Resources() {
    }

    /** Loads resources by key. */
    public interface ResourceLoader {
        Object load(ResourceKey key, Set options);

        Object loadAll(ResourceKeySet keys, Set options);
    }

    /** The key of one resource. */
    public interface ResourceKey {
    }
}
