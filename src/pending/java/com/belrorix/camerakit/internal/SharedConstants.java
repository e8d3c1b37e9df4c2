package com.belrorix.camerakit.internal;

/**
 * Contains some constants.
 */
public abstract class SharedConstants {

    /**
     * A single shared instance, built once when the class loads.
     */
    public static final h5.d_2 DEFAULT_INSTANCE = new h5.d_2(8);
}
