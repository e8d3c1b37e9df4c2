// Stand-in for a minified class of the Compose runtime (its global snapshot manager), under the name
// the app's code names (Compose is not served in this form). It holds only the member
// app.cinema.CouponsLazyInitializer uses.
package app.callbacks2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class r1_2 {
    private r1_2() {
    }

    /** Whether an apply signal is waiting to be handled. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
}
