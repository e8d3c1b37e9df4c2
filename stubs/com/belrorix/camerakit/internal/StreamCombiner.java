// The camera SDK's combiner of two streams' latest values (merged by kind): the two values go on together as one pair.
package com.belrorix.camerakit.internal;

public final class StreamCombiner implements BinaryOperation {
    public final int kind;

    public StreamCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return new Pair2(first, second);
    }
}
