// Stands for the camera SDK's merged single-making function (minified name kept) that TaskDispatcher2 hands to its
// switching tasks (kinds 20 and 22); the behaviour is read from the call shape: each item becomes a single of that item.
package com.belrorix.camerakit.internal;

public final class ro1 implements Function3 {
    public final Object target;
    public final int kind;

    public ro1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Observable4.just(value);
    }
}
