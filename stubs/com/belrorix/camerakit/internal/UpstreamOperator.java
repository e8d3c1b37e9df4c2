// The SDK's base of a flowable operator that wraps an upstream flowable.
package com.belrorix.camerakit.internal;

public abstract class UpstreamOperator extends Observer {
    public final Observer upstream;

    public UpstreamOperator(Observer source) {
        this.upstream = source;
    }
}
