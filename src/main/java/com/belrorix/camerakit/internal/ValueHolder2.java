/*
 * Interface for reading and writing a single untyped value.
 */
package com.belrorix.camerakit.internal;

public interface ValueHolder2 {

    public abstract Object getValue();

    public abstract void setValue(Object p1);
}
