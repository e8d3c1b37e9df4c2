// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the error a state observable holds in place of a value.
package k0;

/** An observable's failed state: [a] the error. */
public final class j_2 {
    public final Throwable a;

    public j_2(Throwable a) {
        this.a = a;
    }
}
