// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package c3;

import kotlin.jvm.functions.Function1;

/** A frame callback made from [value]; it hands the value back. */
public class g0_2 implements Function1<Object, Object> {
    public final Object a;

    public g0_2(Object value) {
        a = value;
    }

    @Override
    public Object invoke(Object frameTime) {
        return a;
    }
}
