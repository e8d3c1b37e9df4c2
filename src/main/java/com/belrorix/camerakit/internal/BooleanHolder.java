/*
 * Immutable box for a possibly null Boolean, set once by the constructor.
 */
package com.belrorix.camerakit.internal;

public final class BooleanHolder {
    public final Boolean value;

    public BooleanHolder(Boolean value) {
        this.value = value;
    }
}
