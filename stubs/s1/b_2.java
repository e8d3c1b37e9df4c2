// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.billboard3.ContinuationTask use.
package s1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** A text input session; [i] gives its events. */
public class b_2 {
    private final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public MutableSharedFlow<Object> i() {
        return events;
    }

    /** The request of the session that runs now, or null. */
    public Object c;
}
