// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package j0;

import android.util.Size;
import java.util.ArrayList;
import java.util.List;

/** The input of a capture node: its size, formats, edges, callbacks and surfaces. */
public final class a_2 {
    public final Size size;
    public final int format;
    public final List<Integer> h;
    public final boolean virtualCamera;
    public final e5.g_2 requestEdge;
    public final e5.g_2 errorEdge;
    public k0.m_2 a;
    public k0.m_2 b;
    public e0.a1_2 c;
    public e0.a1_2 d;
    public e0.a1_2 e;

    public a_2(Size size, int format, List<Integer> formats, boolean virtualCamera, e5.g_2 requestEdge, e5.g_2 errorEdge) {
        this.size = size;
        this.format = format;
        this.h = new ArrayList<>(formats);
        this.virtualCamera = virtualCamera;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }
}
