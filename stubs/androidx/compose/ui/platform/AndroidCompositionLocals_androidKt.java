// Stand-in for a minified class of Compose (LocalConfiguration), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package androidx.compose.ui.platform;

import android.content.res.Resources;
import x1.CompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    /** The configuration in scope: the system's unless one is provided. */
    public static final CompositionLocal a = new CompositionLocal(() -> Resources.getSystem().getConfiguration());

    /** The context in scope (LocalContext); it has no default, so reading it unprovided fails. */
    public static final CompositionLocal b = new CompositionLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private AndroidCompositionLocals_androidKt() {
    }
}
