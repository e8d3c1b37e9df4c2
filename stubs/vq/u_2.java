// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package vq;

import kotlinx.coroutines.Job;

/** A delayed runner: [b] holds the delay, [c] the dispatcher and the job it started. */
public class u_2 {
    public final Timing b = new Timing();
    public final Runner c = new Runner();

    public static final class Timing {
        public long c;
    }

    public static final class Runner {
        public Object d;
        public Job e;
    }
}
