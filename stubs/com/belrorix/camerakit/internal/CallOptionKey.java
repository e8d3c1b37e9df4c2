// The SDK's key of a per-call option (RPC call options), with its name and the value used when unset.
package com.belrorix.camerakit.internal;

public final class CallOptionKey {
    public final String debugString;
    public final Object defaultValue;

    public CallOptionKey(String debugString, Object defaultValue) {
        this.debugString = debugString;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return debugString;
    }
}
