/*
 * Reacts to each emitted value on behalf of an ActionOwner, with kind choosing the reaction, and
 * returns Unit without suspending.
 */
package app.checkout;

import action.ActionOwner;
import wm.ScreenState;
import hu.StateCollector;
import hu.StateFlowHolder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ViewModelCollector implements StateCollector {

    public final int kind;
    public final ActionOwner owner;

    public ViewModelCollector(ActionOwner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // hu.StateCollector
    public final Object emit(Object obj, Continuation<Object> continuation) {
        switch (this.kind) {
            case 0:
                // Offers the value, cast to ScreenState, to the owner's screen events with true as
                // the second argument.
                this.owner.screenEvents.offer((ScreenState) obj, true);
                break;
            case 1:
                // The emitted value is ignored here; only the refresh runs.
                this.owner.refresh();
                break;
            default:
                Boolean value = (Boolean) obj;
                // The getClass calls throw NullPointerException on a null value or holder before
                // set runs.
                value.getClass();
                StateFlowHolder stateFlowHolder = this.owner.stateFlow;
                stateFlowHolder.getClass();
                stateFlowHolder.set(null, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
