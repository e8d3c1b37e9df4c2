// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names: one capture's
// settings, as m0_2 builds them.
package k0

import config.Config

/** A capture's surfaces [a], its implementation options [b] and its template type [c]. */
class n0_2(@JvmField val a: List<u0_2>, @JvmField val b: Config, @JvmField val c: Int)
