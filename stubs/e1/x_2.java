// Stand-in for a minified lambda of Compose, under the name the app's code names (Compose is not
// served in this form). app.cinema.CouponsLazyInitializer collects a flow with it (kind 5): each
// value is kept as the previous one and handed to the block.
package e1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class x_2 implements FlowCollector<Object> {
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
}
