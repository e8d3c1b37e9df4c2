// Stand-in for a minified lambda of Compose, under the name the app's code names (Compose is not
// served in this form). app.cinema.CouponsLazyInitializer collects a state's values with kind 12:
// each value becomes the target of an animated value.
package br;

import f1.e_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class t_2 implements FlowCollector<Object> {
    private final int kind;
    private final Object target;
    private final Object scope;

    public t_2(int kind, Object target, Object scope) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (kind == 12) {
            return ((e_2) target).animateTo(value, null);
        }
        return Unit.INSTANCE;
    }
}
