package com.belrorix.camerakit.internal;

public final class LazyNumberValue extends bi implements ms1 {

    public final int kind;
    public final Object source;

    public LazyNumberValue(ni lazy, int kind) {
        super(0);
        this.kind = kind;
        source = lazy;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return ((Number) ((ni) source).getValue()).floatValue();
            case 1:
                return ((Number) ((ni) source).getValue()).longValue();
            default:
                return ((Number) ((ni) source).getValue()).longValue();
        }
    }
}
