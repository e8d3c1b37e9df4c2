// Stands for the SDK's RPC load-balancing policy lookup failure: the named policy has no provider.
package com.belrorix.camerakit.internal;

public final class PolicyLoadException extends Exception {
    public PolicyLoadException(String message) {
        super(message);
    }
}
