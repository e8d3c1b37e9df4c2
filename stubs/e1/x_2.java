// Stand-in for a minified lambda of Compose, under the name the app's code names (Compose is not
// served in this form). app.cinema.CouponsLazyInitializer collects a flow with it (kind 5): each
// value is kept as the previous one and handed to the block. app.billboard3.ContinuationTask
// collects predictive back events with it: each event's progress goes to the progress state.
package e1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class x_2 implements FlowCollector<Object>, hu.j_2<Object> {
    private final Ref.ObjectRef<Object> previous;
    private final Object scope;
    private final Function2<Object, Object, Object> block;
    private final int kind;

    @SuppressWarnings("unchecked")
    public x_2(Ref.ObjectRef<Object> previous, Object scope, Object block, int kind) {
        this.previous = previous;
        this.scope = scope;
        this.block = (Function2<Object, Object, Object>) block;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        previous.element = value;
        return block.invoke(value, continuation);
    }

    private x1.a1_2 progress;

    public x_2(x1.w0_2<?> backStack, x1.w0_2<Boolean> inPredictiveBack, x1.a1_2 progress) {
        this.previous = null;
        this.scope = backStack;
        this.block = null;
        this.kind = -1;
        this.progress = progress;
        inPredictiveBack.value = true;
    }

    /** Takes one back event: its progress (0 to 1) goes to the progress state. */
    @Override
    public Object d(Object event, Continuation<? super Unit> continuation) {
        if (event instanceof android.window.BackEvent) {
            progress.u(((android.window.BackEvent) event).getProgress());
        }
        return Unit.INSTANCE;
    }
}
