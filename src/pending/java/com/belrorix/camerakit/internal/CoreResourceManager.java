// Stands for the camera SDK's default core resource manager: the responses cached per resource uri and the executor their content is closed on.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class CoreResourceManager {
    public final ConcurrentHashMap<CoreResourceUri, ResourceResponse> responses = new ConcurrentHashMap<>();
    public final ResourceExecutor executor;

    public CoreResourceManager(ResourceExecutor executor) {
        this.executor = executor;
    }
}
