/*
 * Flow collector whose id, fixed at construction, routes each emitted value to one of the owner's
 * callbacks. It never suspends and always returns Unit.
 */
package app.checkout2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import billing.BillingEvent;

import toggles.ToggleEvent;

public final class CheckoutCallbackDispatcher implements FlowCollector {
    public final int id;
    public final BillingReflection owner;

    public CheckoutCallbackDispatcher(BillingReflection billingReflection, int fieldId) {
        this.id = fieldId;
        this.owner = billingReflection;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        switch (this.id) {
            case 0:
                this.owner.onEvent.invoke((BillingEvent) obj);
                break;
            case 1:
                // Unboxing throws NullPointerException on a null value. The flag is then wrapped
                // in a ToggleEvent whose first argument is 1.
                boolean booleanValue = (Boolean) obj;
                this.owner.onToggle.invoke(new ToggleEvent(1, booleanValue));
                break;
            // Any id other than 0 or 1 lands here, so the value must be a CheckoutAction or the
            // cast throws.
            default:
                this.owner.onAction.invoke((CheckoutAction) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
