/*
 * Two-argument callback with three variants fixed by the constructor. Variant 0 forwards a
 * modifier chain, a PaymentMethod and three Function0s to LazyFactory.createLazy. Variant 1
 * forwards a PaymentMethodsState and four callbacks to PaymentSheetComposables.PaymentSheetBody.
 * Variant 2 forwards four h1_2 sources and a modifier chain to PaymentSheetLayout.layout. The five
 * Object fields are shared slots whose types depend on stateIndex, so invoke's casts hold only for
 * the constructor that set that index.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.forms.LazyFactory;
import app.layout.PaymentSheetLayout;
import app.methods.PaymentMethod;

import hu.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda0 implements Function2 {

    /**
     * Set to 0, 1 or 2 by the constructor used; invoke's default branch handles 2.
     */
    public final int stateIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the modifier chain in variants 0 and 2 and the PaymentMethodsState in variant 1.
     */
    public final Object handler;

    public PaymentSheetLambda0(j2.p_2 modifierChain, PaymentMethod paymentMethod, Function0 supplier, Function0 supplier2, Function0 supplier3, int i) {
        this.stateIndex = 0;
        this.handler = modifierChain;
        this.first = paymentMethod;
        this.second = supplier;
        this.third = supplier2;
        this.fourth = supplier3;
    }

    /**
     * The slots are filled out of order, but invoke reads them back so PaymentSheetBody receives
     * function1, function12, supplier, supplier2 in this constructor's order.
     */
    public PaymentSheetLambda0(PaymentMethodsState paymentSheetState, Function1 function1, Function1 function12, Function0 supplier, Function0 supplier2, int i) {
        this.stateIndex = 1;
        this.handler = paymentSheetState;
        this.first = function1;
        this.fourth = function12;
        this.second = supplier;
        this.third = supplier2;
    }

    public PaymentSheetLambda0(h1_2 stateFlowSource, h1_2 stateFlowSource2, h1_2 stateFlowSource3, h1_2 stateFlowSource4, j2.p_2 modifierChain, int i) {
        this.stateIndex = 2;
        this.first = stateFlowSource;
        this.second = stateFlowSource2;
        this.third = stateFlowSource3;
        this.fourth = stateFlowSource4;
        this.handler = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.stateIndex) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Number) obj2).intValue();
                // The flag argument is the constant 7 passed through x1.w_2.D and does not depend
                // on the caller's second argument.
                LazyFactory.createLazy((j2.p_2) this.handler, (PaymentMethod) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, x1.w_2.D(7));
                return unit;
            case 1:
                PaymentMethodsState paymentComponent = (PaymentMethodsState) this.handler;
                Function1 onLoad = (Function1) this.first;
                Function1 onError = (Function1) this.fourth;
                Function0 onFocus = (Function0) this.second;
                Function0 onAction = (Function0) this.third;
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                PaymentSheetComposables.PaymentSheetBody(paymentComponent, onLoad, onError, onFocus, onAction, composer2, x1.w_2.D(1));
                return unit;
            default:
                h1_2 state = (h1_2) this.first;
                h1_2 formReady = (h1_2) this.second;
                h1_2 preset = (h1_2) this.third;
                h1_2 selectFocus = (h1_2) this.fourth;
                j2.p_2 items = (j2.p_2) this.handler;
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                // items holds the modifier chain from the last constructor's fifth parameter;
                // layout always gets x1.w_2.D(1).
                PaymentSheetLayout.layout(state, formReady, preset, selectFocus, items, composer3, x1.w_2.D(1));
                return unit;
        }
    }
}
