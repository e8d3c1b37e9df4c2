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

    /** The hash of the current composition position; a composition runs once here, at one position. */
    public static int q(androidx.compose.runtime.Composer composer) {
        return 0;
    }

    /** Sets value on the current node through block when it differs from the value remembered before. */
    public static void A(Object value, kotlin.jvm.functions.Function2<Object, Object, ?> block,
            androidx.compose.runtime.Composer composer) {
        if (composer.getInserting() || composer.changed(value)) {
            block.invoke(null, value);
        }
    }

    /**
     * A coroutine scope for work the composition starts (rememberCoroutineScope), on the main thread
     * (for app.signup.ui.UiHelpers).
     */
    public static kotlinx.coroutines.CoroutineScope n(o_2 composer) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
    }

    /** A state holding value as of this composition (rememberUpdatedState); a composition runs once here. */
    public static h2_2<Object> y(Object value, o_2 composer) {
        return new h2_2<>(value);
    }

    /** A new state holding value (mutableStateOf). */
    public static w0_2<Object> u(Object value) {
        return new w0_2<>(value);
    }

    /**
     * Runs effect in a coroutine on the main thread when key is new to this composition
     * (LaunchedEffect); a composition runs once here, so the effect starts once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Object key, kotlin.jvm.functions.Function2<Object, Object, Object> effect, o_2 composer) {
        if (composer.f(key)) {
            kotlinx.coroutines.BuildersKt.launch(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) effect);
        }
    }

    /** The changed flags to hand on when a group composes again; this composer never skips, so they stay as they are. */
    public static int D(int flags) {
        return flags;
    }

    /** A flow of the values [block] reads, collected through hu.i_2 (app.billboard3.ContinuationTask). */
    public static hu.i_2<Object> B(l1.j_2 block) {
        return new hu.i_2<Object>() {
            @Override
            public Object a(hu.j_2<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                return collector.d(block.invoke(), continuation);
            }
        };
    }
}
