/*
 * Reacts to values emitted from a state flow by updating an ActionHandler, with kind choosing one
 * of three reactions. Each emit finishes without suspending and returns Unit.
 */
package app.checkout;

import oq.PaymentMethodState;
import oq.PaymentCard;
import oq.PaymentBank;
import oq.PaymentWallet;
import oq.SessionPaymentMethod;
import jq.StatusMapper;
import kotlin.coroutines.Continuation;
import hu.StateCollector;
import kotlin.Unit;

public final class ErrorStateCollector implements StateCollector {

    public final int kind;
    public final ActionHandler handler;

    public ErrorStateCollector(ActionHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // hu.StateCollector
    public final Object emit(Object obj, Continuation<Object> continuation) {
        switch (this.kind) {
            case 0:
                PaymentMethodState paymentMethodState = (PaymentMethodState) obj;
                ActionHandler actionHandler = this.handler;
                // A null state passes only when the guard's check returns true; a non-null state
                // always goes on to the status filter.
                if (paymentMethodState != null || ((Boolean) actionHandler.guard.check.invoke()).booleanValue()) {
                    // Only card, bank and wallet states carry a status; the filter still runs with null otherwise.
                    String strMapStatus = !(paymentMethodState instanceof PaymentCard) && !(paymentMethodState instanceof PaymentBank) && !(paymentMethodState instanceof PaymentWallet) ? null : StatusMapper.mapStatus(paymentMethodState);
                    if (((Boolean) actionHandler.filter.invoke(strMapStatus)).booleanValue()) {
                        // The sink receives the state itself, which may be null when the guard let
                        // it through.
                        actionHandler.sink.setValue(paymentMethodState);
                    }
                }
                break;
            case 1:
                // Kind 1 clears the sink only when the emitted value is null and the handler's
                // current state is a SessionPaymentMethod; other values are ignored.
                if (obj == null) {
                    ActionHandler actionHandler2 = this.handler;
                    if (actionHandler2.state.getValue() instanceof SessionPaymentMethod) {
                        actionHandler2.sink.setValue(null);
                    }
                }
                break;
            default:
                // Any kind other than 0 and 1 expects a Boolean. On true, it dispatches the
                // current state again with FALSE, and a null value throws NullPointerException on
                // unboxing.
                if (((Boolean) obj).booleanValue()) {
                    ActionHandler actionHandler3 = this.handler;
                    actionHandler3.dispatcher.invoke(actionHandler3.state.getValue(), Boolean.FALSE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
