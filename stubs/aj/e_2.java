/*
 * Stand-in: a suspend (Object) -> Boolean predicate under the short name that the minified code names
 * (aj.e_2); at run time a Function2 of the value and the continuation. Kind 5 (androidx DataStore's data
 * flow) holds while a state is not the store's final state.
 */
package aj;

import kotlin.jvm.functions.Function2;

public class e_2 implements Function2<Object, Object, Object> {
    private final int kind;

    public e_2(int arity, Object completion, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        if (kind == 5) {
            return !(value instanceof r5.g0_2);
        }
        throw new IllegalStateException("kind " + kind);
    }
}
