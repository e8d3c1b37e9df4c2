package com.belrorix.camerakit.internal;

/**
 * A listener receiving events as an integer code with an accompanying object.
 */
public interface EventListener {

    /**
     * additionalData is untyped, so receivers must cast it before use.
     */
    void onEvent(int eventCode, Object additionalData);
}
