/*
 * Exposes one Serializable SerializableHolder, created eagerly at class initialization, as
 * INSTANCE.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {

    public static final SerializableHolder INSTANCE;

    static {
        SerializableHolder serializableHolder = new SerializableHolder();
        INSTANCE = serializableHolder;
    }
}
