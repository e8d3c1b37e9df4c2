// The SDK's result callback that TaskRunnable kind 0 hands a computed result to (read from the call shape).
package com.belrorix.camerakit.internal;

public interface ResultCallback {
    void onResult(Object result);
}
