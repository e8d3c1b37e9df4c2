// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.cinema.CouponsLazyInitializer use.
package x1;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** Runtime helpers. */
public class w_2 {
    /** The frame clock of [context]; this stand-in has a single clock. */
    public static Clock r(CoroutineContext context) {
        return Clock.INSTANCE;
    }

    /**
     * The flow of the values [block] reads. There is no snapshot system here to signal changes, so
     * the flow emits the current value once.
     */
    public static kotlinx.coroutines.flow.Flow<Object> B(kotlin.jvm.functions.Function0<?> block) {
        return kotlinx.coroutines.flow.FlowKt.flowOf(block.invoke());
    }

    /** A frame clock that runs each frame callback at once, with the current time. */
    public static final class Clock {
        static final Clock INSTANCE = new Clock();

        public Object f(Function1<? super Long, ?> onFrame) {
            return onFrame.invoke(System.nanoTime());
        }
    }
}
