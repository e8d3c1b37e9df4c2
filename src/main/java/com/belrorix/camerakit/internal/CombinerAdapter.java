// Stands for the camera SDK's adapter that lets a fixed-arity combiner take the array of values a zip of sources collects.
package com.belrorix.camerakit.internal;

public final class CombinerAdapter implements Function3 {
    public final Object combiner;
    public final int kind;

    public CombinerAdapter(Object combiner, int kind) {
        this.combiner = combiner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Object[] values = (Object[]) value;
        // Kind 10: three values, combined in the order their sources were given.
        if (values.length != 3) {
            throw new IllegalArgumentException("Array of size 3 expected but got " + values.length);
        }
        return ((TripleCombiner) this.combiner).combine(values[0], values[1], values[2]);
    }
}
