package com.belrorix.camerakit.common;

/**
 * Receives one value; the SDK's public name of the internal consumer.
 */
public interface Consumer<T> extends com.belrorix.camerakit.internal.Consumer<T> {
}
