// The SDK's HTTP call (of its embedded HTTP client): a request that has been prepared and can be cancelled.
package com.belrorix.camerakit.internal;

public interface Call {
    void cancel();
}
