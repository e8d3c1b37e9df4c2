// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.flow2.SwitchingSuspendLambda kind 10 use.
package s1;

/** A cursor's blink state; [b] is its alpha, [jobRef] the running blink job. */
public class g_2 {
    public final java.util.concurrent.atomic.AtomicReference<Object> jobRef = new java.util.concurrent.atomic.AtomicReference<>();
    public final Alpha b = new Alpha();

    public static final class Alpha {
        public float a;

        public void u(float value) {
            a = value;
        }
    }
}
