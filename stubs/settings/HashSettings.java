// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws) (the seed of hashes), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package settings;

public final class HashSettings {
    public static final HashSettings INSTANCE = new HashSettings();

    /** Added to each hash; 0 keeps hashes plain. */
    public static int seed = 0;

    private HashSettings() {
    }
}
