// Stands for the camera SDK's shared-resource types: a source that consumers register with.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class SharedResources {

    private SharedResources() {
    }

    /** Takes part in a shared resource while registered. */
    public interface ResourceConsumer {
    }

    /** A shared resource; register returns the handle that ends the registration when closed. */
    public interface ResourceSource {
        Closeable register(ResourceConsumer consumer);
    }
}
