// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package e0;

import android.util.Size;
import android.view.Surface;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** A surface of a given size and format that can be closed; e is done once it is closed. */
public class a1_2 {
    public final Surface surface;
    public final Size size;
    public final int format;
    public final SettableFuture<Object> e = SettableFuture.create();

    public a1_2(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }

    /** Closes the surface; its users are told through e. */
    public void a() {
        e.set(null);
    }

    /** The surface, once it can be drawn into. */
    public ListenableFuture<Object> c() {
        return e.isDone() ? Futures.immediateFailedFuture(new IllegalStateException("Surface is closed"))
                : Futures.immediateFuture(surface);
    }
}
