// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the camera factory with its repository (b) and the step that shuts its
// camera state down (j).
package x

import c0.a_2

class n_2(@JvmField val b: a_2, @JvmField val j: Shutdown) {
    fun interface Shutdown {
        fun f()
    }
}
