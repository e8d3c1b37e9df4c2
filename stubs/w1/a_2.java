// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package w1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A ripple node: its container [Y] for the view [X], its options, colour [e], alpha [f], the ripple shown [Z] and state layer [b]. */
public class a_2 {
    public s_2 Y;
    public Object X;
    public boolean c;
    public long r0;
    public int s0;
    public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(new q2.s_2(0L));
    public final MutableStateFlow<Object> f = StateFlowKt.MutableStateFlow(new f_2(0f));
    public Object t0;
    public final MutableStateFlow<Object> Z = StateFlowKt.MutableStateFlow(null);
    public c3.y_2 b = new c3.y_2();
}
