package com.belrorix.camerakit.internal;

/**
 * Single abstract method, so it can be written as a lambda.
 */
public interface Callback {
    void accept(CallbackData data);
}
