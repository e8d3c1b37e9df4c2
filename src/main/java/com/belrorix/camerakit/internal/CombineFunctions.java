// Stands for the SDK's shared combiner that pairs the latest values of two streams.
package com.belrorix.camerakit.internal;

public final class CombineFunctions implements BinaryOperation {
    public static final CombineFunctions DEFAULT = new CombineFunctions();

    private CombineFunctions() {
    }

    @Override
    public Object apply(Object t1, Object t2) {
        return new Pair2(t1, t2);
    }
}
