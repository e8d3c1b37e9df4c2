// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask and
// app.coroutine.SuspendTask use
// and does no payment work.
package app.payment4;

/** Edits the saved payment methods; its fields are the states and actions the sheet shows. */
public class w4 {
    public Object l;
    public Object m;
    public Object o;
    public Object q;

    public void toggleEditing() {
    }

    /** The refresh of the saved methods (a suspend () -> Any?), run before a method is picked. */
    public Object i;
    /** The saved methods' state: h.b.a holds the methods shown. */
    public final Holder h = new Holder();
    /** The analytics of picked methods. */
    public final Tracker b = new Tracker();
    /** Where the pick's follow-up runs. */
    public kotlin.coroutines.CoroutineContext d = kotlinx.coroutines.Dispatchers.getMain();

    public static final class Holder {
        public final State b = new State();
    }

    public static final class State {
        public final kotlinx.coroutines.flow.MutableStateFlow<Object> a = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }

    /** Keeps the events reported, in order; a, m, h, i, j and l are the sheet's settings sent with them. */
    public static final class Tracker {
        public Object a;
        public Object m;
        public Object h;
        public Object i;
        public Object j;
        public Object l;
        public final java.util.List<Object> events = new java.util.ArrayList<>();

        public void g(Object event) {
            events.add(event);
        }

        public void h(Object event) {
            events.add(event);
        }
    }
}
