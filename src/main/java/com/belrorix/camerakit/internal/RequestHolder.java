// Stands for the SDK's holder of the config key a filter request asks for (read from the call shape in
// SwitchingSupplier kind 1, which resolves the key's name).
package com.belrorix.camerakit.internal;

public final class RequestHolder {
    public final ConfigKey request;

    public RequestHolder(ConfigKey request) {
        this.request = request;
    }
}
