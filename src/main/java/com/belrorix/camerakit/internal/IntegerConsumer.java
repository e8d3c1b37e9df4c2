/*
 * Stores each accepted number into the target's value as a boxed Integer, and both kinds behave
 * the same. Long input is narrowed by intValue, so 4294967297 becomes 1.
 */
package com.belrorix.camerakit.internal;

public final class IntegerConsumer implements ValueConsumer {
    public final int kind;
    public final InitialResolution target;

    public IntegerConsumer(InitialResolution any, int i) {
        this.kind = i;
        this.target = any;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.value = Integer.valueOf(((Number) obj).intValue());
                return;
            default:
                this.target.value = Integer.valueOf(((Number) obj).intValue());
                return;
        }
    }
}
