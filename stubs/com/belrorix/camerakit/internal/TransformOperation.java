// Stands for the SDK's shared two-value functions (a minified lambda class chosen by kind): the first value, the second value, or whether either of two booleans is true.
package com.belrorix.camerakit.internal;

public final class TransformOperation extends AbstractSupplier implements PairMapper {
    public static final TransformOperation PRIMARY = new TransformOperation(0);
    public static final TransformOperation SECONDARY = new TransformOperation(1);
    public static final TransformOperation ANY_TRUE = new TransformOperation(2);

    public final int kind;

    private TransformOperation(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public Object combine(Object first, Object second) {
        switch (kind) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                return Boolean.valueOf(((Boolean) first).booleanValue() || ((Boolean) second).booleanValue());
        }
    }
}
