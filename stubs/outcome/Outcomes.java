/*
 * Stand-in for a helper that the minifier outlined, under the name the code imports: discard takes a
 * result that the caller does not use, so the call that made it still runs.
 */
package outcome;

public final class Outcomes {
    private Outcomes() {
    }

    public static void discard(Object owner, Object result) {
    }
}
