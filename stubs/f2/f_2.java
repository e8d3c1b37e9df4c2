// Stand-in for a minified class of Compose (a composable lambda), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package f2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable lambda made from its block: invoke(composer, changed) or b(scope, composer, changed) runs it. */
public class f_2 extends TrackedLambda implements Function2<Object, Object, Object> {
    public f_2(Object block, int key) {
        super(block, key, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return block instanceof Function2 ? ((Function2<Object, Object, Object>) block).invoke(composer, changed) : null;
    }

    /** Runs a block that takes a receiver scope first (a Box's or a Row's). */
    @SuppressWarnings("unchecked")
    public Object b(Object scope, Object composer, Object changed) {
        return block instanceof Function3
                ? ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed)
                : null;
    }
}
