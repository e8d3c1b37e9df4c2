// Stand-in for a minified class of Firebase Remote Config (its client-side exception: the fetch could not start,
// e.g. the installation id or token was missing), under the name the camera SDK's code names.
package si;

public class c_2 extends d_2 {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
