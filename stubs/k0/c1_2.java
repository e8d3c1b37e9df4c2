// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0;

import android.view.Surface;
import java.util.concurrent.Executor;

/** An image reader: the surface frames are drawn into, and a listener told of each new image. */
public interface c1_2 {
    Surface getSurface();

    /** Sets listener, told on executor whenever an image is ready. */
    void b(Listener listener, Executor executor);

    interface Listener {
        void a(c1_2 reader);
    }
}
