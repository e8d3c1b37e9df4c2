/*
 * Converts a LazyValue's current value on every call to a(): kind 0 yields a float, and any other
 * kind yields a long. The value is fetched anew each time and must be a Number, or the cast throws
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

public final class LazyNumberValue extends AbstractSupplier implements ms1 {

    public final int kind;
    public final Object source;

    public LazyNumberValue(LazyValue lazy, int kind) {
        super(0);
        this.kind = kind;
        source = lazy;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return ((Number) ((LazyValue) source).getValue()).floatValue();
            case 1:
                return ((Number) ((LazyValue) source).getValue()).longValue();
            default:
                // This branch covers every kind other than 0 and 1, and it behaves exactly like
                // kind 1.
                return ((Number) ((LazyValue) source).getValue()).longValue();
        }
    }
}
