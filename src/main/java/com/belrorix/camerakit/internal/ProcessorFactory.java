/*
 * Single-method factory that builds an EventCallback from a given Observable3.
 */
package com.belrorix.camerakit.internal;

public interface ProcessorFactory {
    EventCallback create(Observable3 obs);
}
