/*
 * Content callback that, unless the early-exit check applies, obtains a ChangeHandler and a
 * CallbackRunner and passes them to PaymentSheetComposables.PaymentSheetBody. The call also
 * receives the captured state, onAction and onReset. Each object is reused from composer.K()
 * unless a check or the x1.k.a value calls for a new one, which is then passed to h0.
 */
package app.payment.ui;

import app.actions.CallbackRunner;
import app.composables.PaymentSheetComposables;
import app.payment3.ChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda9 implements Function2 {
    public final PaymentMethodsState config;
    public final Function1 onAction;
    public final Function1 onChange;
    public final eu.b0_2 scope;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final Function1 onValid;
    public final Function1 onInvalid;
    public final Function0 onReset;
    public final Function1 onLoad;

    public PaymentSheetLambda9(PaymentMethodsState paymentComponent, Function1 onAction, Function1 onChange, eu.b0_2 coroutineScope, Function1 onSubmit, Function1 onCancel, Function1 onValid, Function1 onInvalid, Function0 onReset, Function1 onLoad) {
        this.config = paymentComponent;
        this.onAction = onAction;
        this.onChange = onChange;
        this.scope = coroutineScope;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
        this.onReset = onReset;
        this.onLoad = onLoad;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        // For a second argument of 6, 6 & 3 is 2, so if composer.z() returns true only Q() runs;
        // for 7 the body always runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            composer.W(-2036458147);
            // Single | rather than || makes every f and h call run even after one returns true, so
            // each captured input is checked on every pass.
            boolean changed = composer.f(this.onChange) | composer.h(this.scope) | composer.h(this.onSubmit) | composer.f(this.onCancel) | composer.f(this.onValid) | composer.f(this.onInvalid);
            Function1 onLoad = this.onLoad;
            Object rememberedValue = composer.K();
            x1.s0_2 companion = x1.k.a;
            // A new ChangeHandler is built when any check reports true or K() returns the x1.k.a
            // value; otherwise the earlier object is reused.
            if (changed || rememberedValue == companion) {
                rememberedValue = new ChangeHandler(this.onChange, this.scope, this.onSubmit, this.onCancel, this.onValid, this.onInvalid);
                composer.h0(rememberedValue);
            }
            Function1 changeHandler = (Function1) rememberedValue;
            composer.p(false);
            composer.W(-2036418855);
            boolean changed2 = composer.f(onLoad);
            Object rememberedValue2 = composer.K();
            if (changed2 || rememberedValue2 == companion) {
                // The runner wraps onLoad with the code 8 and is rebuilt only when the check on
                // onLoad reports true or K() returns x1.k.a.
                rememberedValue2 = new CallbackRunner(8, onLoad);
                composer.h0(rememberedValue2);
            }
            Function0 supplier = (Function0) rememberedValue2;
            composer.p(false);
            // onReset, a Function0, goes in the fourth position and the runner in the fifth; the
            // final 0 is passed as is.
            PaymentSheetComposables.PaymentSheetBody(this.config, this.onAction, changeHandler, this.onReset, supplier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
