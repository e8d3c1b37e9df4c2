// Stands for the camera SDK's store of remote request records; its reads run on the store's own scheduler.
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestStore {
    public final Scheduler scheduler;
    /** The stored records by request id. */
    public final Map records = new ConcurrentHashMap();

    public RequestStore(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
