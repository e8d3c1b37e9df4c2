// Stands for the settings fetch pair that a settings job carries: the settings call (where to fetch) and the request (what to send).
package com.belrorix.camerakit.internal;

public final class SharedBuilder {
    public final Object call;
    public final Object request;

    public SharedBuilder(Object call, Object request) {
        this.call = call;
        this.request = request;
    }
}
