// Stands for the camera SDK wire client's stub factory: the channel provider stubs are built on and the credentials attached to them, if any.
package com.belrorix.camerakit.internal;

public final class StubFactory {
    public final ValueProvider3 channelProvider;
    public final RuntimeChecks credentials;

    public StubFactory(ValueProvider3 channelProvider, RuntimeChecks credentials) {
        this.channelProvider = channelProvider;
        this.credentials = credentials;
    }
}
