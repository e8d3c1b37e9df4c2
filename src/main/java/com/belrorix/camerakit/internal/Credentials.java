// Stands for the camera SDK wire client's call-credentials types: the applier a credentials source hands its request headers to.
package com.belrorix.camerakit.internal;

public final class Credentials {

    private Credentials() {
    }

    /** Receives the headers that a call's credentials add to its request. */
    public abstract static class MediaSourceHolders {
        public abstract void apply2(Metadata metadata);
    }
}
