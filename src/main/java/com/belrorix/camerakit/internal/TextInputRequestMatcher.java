// Stands for the camera SDK's bridge-request matcher that the text-input component offers: which lens requests are text-input ones, and whether it can be reused.
package com.belrorix.camerakit.internal;

public interface TextInputRequestMatcher {
    boolean matchesTextInput(BridgeRequest request);

    boolean isReusable();
}
