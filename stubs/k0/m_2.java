// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0;

/** Told when the camera completes a capture, with the capture's result. */
public interface m_2 {
    void a(Object result);
}
