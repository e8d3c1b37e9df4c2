// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package s1;

/** A cursor's blink state; [b] is its alpha. */
public class g_2 {
    public final Alpha b = new Alpha();

    public static final class Alpha {
        public float a;

        public void u(float value) {
            a = value;
        }
    }
}
