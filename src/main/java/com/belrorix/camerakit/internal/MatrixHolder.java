// Stands for the SDK's 4x4 GL transform matrix holder: column-major values (identity by default) and the matrix helper that works on them.
package com.belrorix.camerakit.internal;

import android.opengl.Matrix;

import java.util.Arrays;

public final class MatrixHolder {
    /** The helper every default-built holder shares; its kind is not known from the callers. */
    private static final CodecHelper DEFAULT_HELPER = new CodecHelper(0);

    public final float[] values;
    public final CodecHelper helper;

    public MatrixHolder(float[] values, CodecHelper helper) {
        this.values = values;
        this.helper = helper;
    }

    /** Bit 1 of defaults gives identity values, bit 2 the shared helper. */
    public MatrixHolder(int defaults, Object marker) {
        this((defaults & 1) != 0 ? identity() : new float[16], (defaults & 2) != 0 ? DEFAULT_HELPER : null);
    }

    private static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Rotates the matrix by degrees about the z axis. */
    public static void rotate(MatrixHolder holder, int degrees) {
        Matrix.rotateM(holder.values, 0, degrees, 0.0F, 0.0F, 1.0F);
    }

    /** Replaces the values with values x other. */
    public void multiply(float[] other) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, values, 0, other, 0);
        System.arraycopy(result, 0, values, 0, 16);
    }

    public void translate(float x, float y) {
        Matrix.translateM(values, 0, x, y, 0.0F);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MatrixHolder && Arrays.equals(values, ((MatrixHolder) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
