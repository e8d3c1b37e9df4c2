// Stand-in for a minified class of the camera library (the camera control; the camera is a device part
// and is not rebuilt), under the name the app's code names. It keeps the capture result listeners
// registered with a().
package x;

import app.camera2.r1_2;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class m_2 {
    public final List<r1_2> listeners = new CopyOnWriteArrayList<>();

    /** Registers listener for capture results. */
    public void a(r1_2 listener) {
        listeners.add(listener);
    }
}
