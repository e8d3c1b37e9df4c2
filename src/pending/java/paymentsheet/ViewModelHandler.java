/*
 * One-argument callback, acting on an UpdateHandler, with behavior chosen by kind.
 */
package paymentsheet;

import app.payment4.PaymentEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelHandler implements Function1 {

    public final int kind;
    public final UpdateHandler owner;

    public ViewModelHandler(UpdateHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean shouldTrigger = ((Boolean) obj).booleanValue();
                // Kind 0 returns a Boolean rather than Unit: true when the argument differs from
                // owner.active. For example, argument true with active false gives true, and
                // argument true with active true gives false.
                return shouldTrigger != owner.active;
            }
            case 1: {
                PaymentEvent event = (PaymentEvent) obj;
                owner.events.post(event);
                break;
            }
            case 2: {
                PaymentEvent event = (PaymentEvent) obj;
                owner.events.post(event);
                break;
            }
            // Any kind other than 0, 1 or 2 wraps the Boolean in a ResultState and dispatches it,
            // while kinds 1 and 2 both post the event unchanged.
            default: {
                boolean result = ((Boolean) obj).booleanValue();
                ResultState state = new ResultState(result);
                owner.dispatch(state);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
