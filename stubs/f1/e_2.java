// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.checkout.PaymentFlowDispatcher use.
package f1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** An animated value; this stand-in has no frames, so animateTo reaches the target at once. */
public class e_2 {
    public Object value;

    public Object animateTo(Object target, Object spec) {
        value = target;
        return Unit.INSTANCE;
    }

    /** The current value. */
    public Object d() {
        return value;
    }

    /** Snaps to the target without animating. */
    public Object e(Continuation<? super Unit> continuation, Object target) {
        value = target;
        return Unit.INSTANCE;
    }
}
