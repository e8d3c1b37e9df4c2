// Stands for the camera SDK's remote asset request base: a request for one lens id with its loading state (download, preload and refresh requests are its kinds).
package com.belrorix.camerakit.internal;

public abstract class RemoteRequest {
    public final NonEmptyString id;
    public final Object state;

    protected RemoteRequest(NonEmptyString id, Object state) {
        this.id = id;
        this.state = state;
    }

    /** The request's loading state. */
    public final Object getState() {
        return this.state;
    }
}
