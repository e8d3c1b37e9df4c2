/*
 * Zero-argument callback that passes its captured PaymentMethod to the captured Function1 and
 * returns Unit.
 */
package app.payment.ui;

import app.methods.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentSheetThunk implements Function0 {

    public final int stateIndex;
    public final Function1 callback;
    public final PaymentMethod config;

    public PaymentSheetThunk(Function1 function1, PaymentMethod paymentMethod, int i) {
        this.stateIndex = i;
        this.callback = function1;
        this.config = paymentMethod;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so every stateIndex value leads to
        // callback.invoke(config).
        switch (this.stateIndex) {
            case 0:
                this.callback.invoke(this.config);
                return unit;
            default:
                this.callback.invoke(this.config);
                return unit;
        }
    }
}
