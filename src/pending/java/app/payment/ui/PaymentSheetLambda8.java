/*
 * Zero-argument callback. It builds a CardLevel from the two Function1 callbacks, the
 * PaymentMethod and a variant number, then hands it to eu.e0_2.w with the captured eu.b0_2, null
 * and 3.
 */
package app.payment.ui;

import app.methods.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentSheetLambda8 implements Function0 {

    public final int stateIndex;
    public final eu.b0_2 scope;
    public final Function1 onStart;
    public final Function1 onStop;
    public final PaymentMethod config;

    public PaymentSheetLambda8(eu.b0_2 coroutineScope, Function1 function1, Function1 function12, PaymentMethod paymentMethod, int i) {
        this.stateIndex = i;
        this.scope = coroutineScope;
        this.onStart = function1;
        this.onStop = function12;
        this.config = paymentMethod;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // stateIndex 0 and 1 give CardLevel the same number; any other value becomes 2, so 5 and 2
        // behave alike.
        switch (this.stateIndex) {
            case 0:
                // A new CardLevel is made on every call, with null as its fourth argument.
                CardLevel cardLevel = new CardLevel(this.onStart, this.onStop, this.config, null, 0);
                eu.e0_2.w(this.scope, null, cardLevel, 3);
                return unit;
            case 1:
                CardLevel cardLevel2 = new CardLevel(this.onStart, this.onStop, this.config, null, 1);
                eu.e0_2.w(this.scope, null, cardLevel2, 3);
                return unit;
            default:
                CardLevel cardLevel3 = new CardLevel(this.onStart, this.onStop, this.config, null, 2);
                eu.e0_2.w(this.scope, null, cardLevel3, 3);
                return unit;
        }
    }
}
