package com.belrorix.camerakit.internal;

public final class LazyNumberValue extends AbstractSupplier implements ms1 {

    public final int kind;
    public final Object source;

    public LazyNumberValue(ValueHolder4 lazy, int kind) {
        super(0);
        this.kind = kind;
        source = lazy;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return ((Number) ((ValueHolder4) source).getValue()).floatValue();
            case 1:
                return ((Number) ((ValueHolder4) source).getValue()).longValue();
            default:
                return ((Number) ((ValueHolder4) source).getValue()).longValue();
        }
    }
}
