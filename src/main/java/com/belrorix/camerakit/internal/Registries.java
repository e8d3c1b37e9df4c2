// Stands for the SDK's registries; PendingTasks keeps the scheduled cleanup tasks by their id.
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registries {
    private Registries() {
    }

    /** Scheduled tasks that have not run yet, by id. */
    public static final class PendingTasks {
        public final Map byId = new ConcurrentHashMap();
    }
}
