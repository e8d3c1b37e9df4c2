// Stands for the camera SDK's default event source (InternalProvider kind 0): the value its component registry hands out when no extension supplies one; it emits no events.
package com.belrorix.camerakit.internal;

public final class DefaultCache implements EventSource {
    public static final DefaultCache INSTANCE = new DefaultCache();

    private DefaultCache() {
    }

    @Override
    public Observable3 observable() {
        return Observable3.fromArray();
    }
}
