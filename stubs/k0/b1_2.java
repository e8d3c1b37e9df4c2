// Stand-in for a minified interface of the CameraX camera core (not on the class path), under the
// name the app's code names: the listener told that an image reader has an image ready.
package k0;

public interface b1_2 {
    /** The reader that has an image available. */
    void b(Object reader);
}
