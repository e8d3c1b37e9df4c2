// Stands for the SDK's result that hands a failed load back to the caller's result callback.
package com.belrorix.camerakit.internal;

public final class CallbackResult {
    public final Object callback;

    public CallbackResult(Object callback) {
        this.callback = callback;
    }
}
