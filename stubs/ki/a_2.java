// Stand-in for a minified class of the Firebase installations service (an installation's auth token result),
// under the name the camera SDK's code names (the installations service is not served and is not rebuilt).
package ki;

public class a_2 {
    /** The auth token. */
    public final String a;

    public a_2(String token) {
        this.a = token;
    }
}
