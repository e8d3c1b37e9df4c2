// Stands for the SDK's reactive Maybe operator base: a Maybe built on one upstream Maybe it subscribes to.
package com.belrorix.camerakit.internal;

public abstract class UpstreamMaybe extends MaybeSource {
    public final MaybeSource source;

    protected UpstreamMaybe(MaybeSource source) {
        this.source = source;
    }
}
