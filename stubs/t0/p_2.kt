// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt), under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package t0

/** A processor of the frames of camera surfaces. */
interface p_2
