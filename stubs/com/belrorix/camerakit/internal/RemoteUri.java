// Stands for the SDK's address of a resource served from a remote location (the other kind beside CoreResourceUri).
package com.belrorix.camerakit.internal;

public final class RemoteUri implements ResourceUri {
    public final String uri;

    public RemoteUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
