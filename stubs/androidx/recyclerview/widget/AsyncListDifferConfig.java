// Bridge into the served recyclerview library (not a stand-in): the minified code reads the config
// that an AsyncListDiffer holds in a package-private field, which only a class in this package can read.
package androidx.recyclerview.widget;

public final class AsyncListDifferConfig {
    private AsyncListDifferConfig() {
    }

    public static AsyncDifferConfig<?> of(AsyncListDiffer<?> differ) {
        return differ.mConfig;
    }
}
