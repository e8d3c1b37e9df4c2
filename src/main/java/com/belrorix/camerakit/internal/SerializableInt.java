/*
 * Mutable serializable int holder whose toString prints the value in decimal, so 42 prints as
 * "42".
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class SerializableInt implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
