// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt), under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package k0

/** A camera as the pipeline sees it. */
interface b0_2
