/*
 * Builds a MessageCallback bound to the given Observer.
 */
package com.belrorix.camerakit.internal;

public interface CallbackFactory {
    MessageCallback create(Observer subscriber);
}
