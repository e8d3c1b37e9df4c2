// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package c3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block that animates [animatable] to the packed offset [target]; launched as suspend (CoroutineScope) -> Unit. */
public class l0_2 implements Function2<Object, Object, Object> {
    private final f1.e_2 animatable;
    private final long target;

    public l0_2(f1.e_2 animatable, long target, Continuation<?> completion, int arity) {
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return animatable.animateTo(new p2.b_2(target), null);
    }
}
