/*
 * Two-mode suspend lambda bound to a FocusChangeListener. With index 0 it hands each PaymentEvent
 * to owner.onEvent; otherwise it passes each UpdateEvent and owner.config to owner.update. create
 * makes a fresh collector that carries the incoming value and the mode, invoke runs that fresh
 * collector, and invokeSuspend reads the stored value back and does the mode's work.
 */
package paymentsheet;

import app.payment4.PaymentEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActionCollector extends SuspendLambda implements Function2 {

    public final int index;
    public Object value;

    public final FocusChangeListener owner;

    public ActionCollector(FocusChangeListener owner, Continuation completion, int index) {
        super(2, completion);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Any index other than 0 yields a collector with index 1, so after create the mode is
        // always 0 or 1.
        switch (this.index) {
            case 0: {
                ActionCollector collector = new ActionCollector(owner, completion, 0);
                collector.value = value;
                return collector;
            }
            default: {
                ActionCollector collector = new ActionCollector(owner, completion, 1);
                collector.value = value;
                return collector;
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj3) {
        // Case 0 drops what invokeSuspend returns and always yields Unit, while the default case
        // returns owner.update's result unchanged.
        switch (this.index) {
            case 0: {
                PaymentEvent event = (PaymentEvent) obj;
                Continuation c = (Continuation) obj3;
                Unit result = Unit.INSTANCE;
                ActionCollector collector = (ActionCollector) this.create(event, c);
                collector.invokeSuspend(result);
                return result;
            }
            default: {
                UpdateEvent event = (UpdateEvent) obj;
                Continuation c = (Continuation) obj3;
                ActionCollector collector = (ActionCollector) this.create(event, c);
                Unit result = Unit.INSTANCE;
                return collector.invokeSuspend(result);
            }
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        int index = this.index;
        FocusChangeListener owner = this.owner;
        switch (index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                xb.t_2.d0(result);
                // value is set only in create, so this cast sees the element passed to invoke, and
                // an element of another type throws ClassCastException.
                PaymentEvent event = (PaymentEvent) this.value;
                owner.onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                xb.t_2.d0(result);
                UpdateEvent event = (UpdateEvent) this.value;
                return owner.update(event, owner.config);
            }
        }
    }
}
