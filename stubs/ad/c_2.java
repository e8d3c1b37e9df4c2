// Stand-in for a minified class of the camera library (a holder of a shared lock; not on the class
// path), under the name the app's code names. Only the member app.camera.ActionHolder uses.
package ad;

public final class c_2 {
    /** The lock. */
    public final Object a = new Object();

    public c_2(int kind) {
    }
}
