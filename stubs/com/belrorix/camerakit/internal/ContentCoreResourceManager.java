// The SDK's shared content resource: one Closeable kept open while references to it remain.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

public final class ContentCoreResourceManager {
    public final ReentrantLock lock = new ReentrantLock();
    public int refCount;
    public Closeable resource;

    public ContentCoreResourceManager(Closeable resource) {
        this.resource = resource;
    }
}
