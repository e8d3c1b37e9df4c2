// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package g1;

import kotlin.coroutines.Continuation;

/** A gesture block made from [a]. */
public class g_2 {
    public final Object a;
    public final int b;

    public g_2(Object block, Continuation<?> completion, int kind) {
        a = block;
        b = kind;
    }
}
