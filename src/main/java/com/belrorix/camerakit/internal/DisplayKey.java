// The SDK's payload provider: hands out a new input payload on each call.
package com.belrorix.camerakit.internal;

public interface DisplayKey {
    InputTransformer createPayload();
}
