/*
 * Supplies a value on demand by reading the receiver held by ReflectiveFunction as a
 * ValueProvider2 and returning its get() result cast to EventBus. Every kind takes this same path.
 * The constructor passes its arguments to the superclass in a different order than it receives
 * them.
 */
package com.belrorix.camerakit.internal;

public final class ProviderSupplier extends ReflectiveFunction implements ValueProvider3 {
    public final int kind;

    public ProviderSupplier(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object getValue2() {
        switch (this.kind) {
            case 0:
                return (EventBus) ((ValueProvider2) this.receiver).get();
            case 1:
                return (EventBus) ((ValueProvider2) this.receiver).get();
            case 2:
                return (EventBus) ((ValueProvider2) this.receiver).get();
            case 3:
                return (EventBus) ((ValueProvider2) this.receiver).get();
            default:
                return (EventBus) ((ValueProvider2) this.receiver).get();
        }
    }
}
