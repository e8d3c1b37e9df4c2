// Stand-in for a minified lambda of Compose, under the name the app's code names (Compose is not
// served in this form). app.cinema.CouponsLazyInitializer reads a state's value through it.
package t6;

import kotlin.jvm.functions.Function0;
import x1.h2_2;

/** Reads the current value of a state. */
public class u_2 implements Function0<Object> {
    private final h2_2<?> state;
    private final int kind;

    public u_2(h2_2<?> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.value;
    }
}
