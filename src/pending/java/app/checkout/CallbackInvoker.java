/*
 * Runs one of four fixed actions on a shared ActionHandler when called with no arguments. Variants
 * 0 and 1 send a route through onAction with false, variant 2 dispatches ClearOption, and any
 * other value dispatches FilterOption.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import app.navigation.CloseRoute;
import app.navigation.FormRoute;
import kotlin.Unit;

public final class CallbackInvoker implements Function0<Object> {
    public final int variant;
    public final ActionHandler handler;

    public CallbackInvoker(ActionHandler handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.handler.onAction.invoke(new FormRoute(null, null, null, 7), false);
                break;
            case 1:
                this.handler.onAction.invoke(CloseRoute.INSTANCE, false);
                break;
            case 2:
                this.handler.dispatch(ClearOption.INSTANCE);
                break;
            // Variant 3 and every unlisted value land here.
            default:
                this.handler.dispatch(FilterOption.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
