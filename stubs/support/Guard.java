// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws) (makes sure its settings are loaded before use), under the name the app's
// code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package support;

public final class Guard {
    private static volatile boolean initialized;

    private Guard() {
    }

    /** Loads the settings once; later calls do nothing. */
    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (Guard.class) {
                initialized = true;
            }
        }
    }
}
