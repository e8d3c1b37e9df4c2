/*
 * A mutable boolean holder that can be serialized; toString prints the held value as true or
 * false.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class SerializableBoolean implements Serializable {
    public boolean value;

    public SerializableBoolean() {}

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
