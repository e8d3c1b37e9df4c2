// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package hq;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** The address form: u0 its fields, r0 the last address, d the reporter, c the listeners. */
public class j1_2 {
    public final Fields u0 = new Fields();
    public final x1.w0_2<Object> r0 = new x1.w0_2<>(null);
    public final Reporter d = new Reporter();
    public final Listeners c = new Listeners();

    public static class Fields {
        public Object focused;

        public void k(Object field, boolean focus) {
            focused = focus ? field : null;
        }
    }

    public static class Reporter {
        public CoroutineContext c = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    public static class Listeners {
        public Function1<Object, Unit> b;
    }
}
