// Stand-in for a minified class of the Compose runtime (its snapshot globals), under the name the
// app's code names (Compose is not served in this form). There is no snapshot system here: the
// global snapshot keeps the set of states written since the last apply, and applying clears it.
// It holds only the members app.cinema.CouponsLazyInitializer uses.
package h2;

import java.util.HashSet;

public final class m_2 {
    private m_2() {
    }

    /** The lock that guards the global snapshot. */
    public static final Object c = new Object();

    /** The global snapshot. */
    public static final GlobalSnapshot j = new GlobalSnapshot();

    /** Applies the global snapshot's pending writes: they are no longer pending. */
    public static void a() {
        synchronized (c) {
            j.h.clear();
        }
    }

    /** The global snapshot; h holds the states written since the last apply. */
    public static final class GlobalSnapshot {
        public final Modified h = new Modified();
    }

    /** A set of written states. */
    public static final class Modified extends HashSet<Object> {
        /** Whether any state was written. */
        public boolean h() {
            return !isEmpty();
        }
    }
}
