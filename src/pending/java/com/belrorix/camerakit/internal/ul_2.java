/*
 * Holds two shared constants: an empty float array and an h5.d_2 built with 16.
 */
package com.belrorix.camerakit.internal;

public abstract class ul_2 {
    public static final float[] a = new float[0];
    public static final h5.d_2 b = new h5.d_2(16);
}
