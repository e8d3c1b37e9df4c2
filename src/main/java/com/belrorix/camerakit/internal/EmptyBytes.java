package com.belrorix.camerakit.internal;

/**
 * Base of the small value kinds (lens sort orders, page requests) and holder of the shared empty
 * byte array.
 */
public abstract class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
