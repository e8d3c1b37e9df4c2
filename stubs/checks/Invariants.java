/*
 * Stand-in for the Compose runtime's report of a broken expectation, under the name the minified code
 * imports (Compose is a renderer, not on the class path): it writes the message to the log and lets the
 * caller go on.
 */
package checks;

import android.util.Log;

public final class Invariants {
    private Invariants() {
    }

    public static void report(String message) {
        Log.e("Compose", message);
    }
}
