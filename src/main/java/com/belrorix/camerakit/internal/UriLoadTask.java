// Stands for the camera SDK's load of a resource URI that is not a core resource: the URI, whether it may be cached, and the listener told of it.
package com.belrorix.camerakit.internal;

public final class UriLoadTask {
    public final ResourceUri uri;
    public final boolean cacheable;
    public final Object listener;

    public UriLoadTask(ResourceUri uri, boolean cacheable, Object listener) {
        this.uri = uri;
        this.cacheable = cacheable;
        this.listener = listener;
    }
}
