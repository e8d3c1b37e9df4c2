// Stand-in for a minified class of Firebase Remote Config (its exception: a fetch or activate failed), under the
// name the camera SDK's code names (Remote Config is a Google service; its config server is not rebuilt).
package si;

import com.google.firebase.FirebaseException;

public class d_2 extends FirebaseException {
    public d_2(String message) {
        super(message);
    }

    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
