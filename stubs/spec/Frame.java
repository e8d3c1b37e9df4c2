/*
 * Stand-in for Compose's AnimationVector (Compose is not served on Maven Central), under the name the
 * code gives it: the float components of an animated value.
 */
package spec;

import java.util.Arrays;

public final class Frame {
    private final float[] values;

    public Frame(float... values) {
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    /** A vector of the same size with every component 0. */
    public Frame newVector() {
        return new Frame(new float[values.length]);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Frame && Arrays.equals(((Frame) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return "Frame" + Arrays.toString(values);
    }
}
