/*
 * Implemented by objects that expose an Observable3 stream.
 */
package com.belrorix.camerakit.internal;

public interface ObservableProvider {
    Observable3 getObservable();
}
