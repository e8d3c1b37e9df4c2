package com.belrorix.camerakit.internal;

/**
 * A value computed by its initializer on the first getValue(), once, under a lock; later calls
 * return the same value.
 */
public final class Lazy implements LazyValue, java.io.Serializable {
    private static final Object UNINITIALIZED = new Object();

    private ValueProvider3 initializer;
    private volatile Object value = UNINITIALIZED;

    public Lazy(ValueProvider3 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.getValue2();
                initializer = null;
            }
            return value;
        }
    }
}
