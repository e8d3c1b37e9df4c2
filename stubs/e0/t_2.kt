// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the camera instance's executor (d), its scheduler thread (f, null when the
// caller gave its own) and its camera factory (g).
package e0

import android.os.HandlerThread
import java.util.concurrent.Executor

class t_2(@JvmField val d: Executor, @JvmField val f: HandlerThread?, @JvmField val g: x.n_2)
