/*
 * Shared stateless function that maps any ShippingState to null. The untyped invoke casts its
 * argument first, so any other type throws ClassCastException.
 */
package app.checkout2;

import kotlin.jvm.functions.Function1;

import paymentsheet.ShippingState;

public final class NoOpFormMapper implements Function1 {
    public static final NoOpFormMapper INSTANCE = new NoOpFormMapper();

    public final Void invoke(ShippingState shippingState) {
        return null;
    }

    @Override
    public final Object invoke(Object p1) {
        return invoke((ShippingState) p1);
    }
}
