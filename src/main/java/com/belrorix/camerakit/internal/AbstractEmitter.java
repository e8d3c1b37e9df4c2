/*
 * Abstract supplier that carries Marker6; its constructor always passes 0 to the superclass.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractEmitter extends AbstractSupplier implements Marker6 {
    protected AbstractEmitter() {
        super(0);
    }
}
