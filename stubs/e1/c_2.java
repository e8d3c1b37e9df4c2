// Stand-in for a minified class of Compose (composer helpers), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package e1;

import kotlin.jvm.functions.Function2;

public final class c_2 {
    private c_2() {
    }

    /** Remembers the composite key hash in the next slot and sets it on the current node through setter. */
    public static void G(int hash, androidx.compose.runtime.Composer composer, int value, Function2<Object, Object, ?> setter) {
        composer.changed(hash);
        setter.invoke(null, value);
    }
}
