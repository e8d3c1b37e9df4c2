/*
 * Wraps a one-argument function and a payment event as a no-argument call that passes the event to
 * the function and returns Unit.
 */
package app.checkout;

import kotlin.jvm.functions.Function1;
import app.payment4.PaymentEvent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredInvoker implements Function0<Object> { public final Function1 function; public final int kind; public final PaymentEvent event; public DeferredInvoker(Function1 function, PaymentEvent event, int i) {
        this.kind = i;
        this.function = function;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so kind does not change what invoke does.
        switch (this.kind) {
            case 0:
                this.function.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.function.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
