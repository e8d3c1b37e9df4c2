// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package e5;

import androidx.core.util.Consumer;

/** An edge between two pipeline nodes: what is sent along it goes to b. */
public final class g_2 {
    public Consumer<Object> b;

    public void accept(Object value) {
        if (b != null) {
            b.accept(value);
        }
    }
}
