// The camera SDK's combiner of two streams' latest values (merged by kind): the two values go on together as one pair;
// kind 2 also binds the two streams it pairs (and their holder).
package com.belrorix.camerakit.internal;

public final class StreamCombiner implements BinaryOperation {
    public final int kind;
    /** The streams a bound combiner (kind 2) pairs, and the holder they come from; null in the kind-only form. */
    public final Object first;
    public final Object holder;
    public final Object second;

    public StreamCombiner(int kind) {
        this(null, null, null, kind);
    }

    public StreamCombiner(Object first, Object holder, Object second, int kind) {
        this.first = first;
        this.holder = holder;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return new Pair2(first, second);
    }
}
