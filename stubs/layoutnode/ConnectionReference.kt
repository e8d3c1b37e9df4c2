// Stand-in for the weak reference Compose keeps to each input connection it made, under the name the
// app's code imports (Compose is a renderer and is not rebuilt).
package layoutnode

import java.lang.ref.WeakReference
import text.ConnectionWrapper

class ConnectionReference(wrapper: ConnectionWrapper) : WeakReference<ConnectionWrapper>(wrapper)
