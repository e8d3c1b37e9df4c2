/*
 * Wraps a stored Function0 in a Function0 that runs it and returns a result chosen by an integer
 * kind. Kind 18 returns Boolean.TRUE. Every other kind returns Unit.INSTANCE after running the
 * action.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0<Object> {

    /**
     * Selects the result and the null handling in invoke. Any int is accepted, and values outside
     * 0 to 19 fall to the default branch.
     */
    public final int kind;
    public final Function0<Object> action;

    /**
     * The action comes first and the kind second. The action is stored without a null check.
     */
    public CallbackWrapper(Function0<Object> supplier, int i) {
        this.kind = i;
        this.action = supplier;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 19 call the action without a check, so a null action throws
        // NullPointerException there. Only the default branch tolerates null. For example, kind 18
        // runs the action and yields Boolean.TRUE, while kind 25 with a null action just returns
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Boolean.TRUE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Function0<Object> action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
