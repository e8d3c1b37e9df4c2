// The camera SDK's resource-request mapper for a lenses component without a resource resolver: it
// subscribes to no request and hands back a subscription that is already disposed.
package com.belrorix.camerakit.internal;

public final class NoOpRequestMapper implements ValueMapper, MediaTag {
    public static final NoOpRequestMapper INSTANCE = new NoOpRequestMapper();

    private NoOpRequestMapper() {
    }

    @Override
    public Object apply(Object resourceRequests) {
        return DisposableHelper.DISPOSED;
    }

    /** The same mapping under the media-tag name the lens stat source calls. */
    @Override
    public Object get(Object resourceRequests) {
        return apply(resourceRequests);
    }
}
