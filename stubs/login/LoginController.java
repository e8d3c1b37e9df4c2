// Stand-in for the Facebook sign-in SDK's login manager (minified as login.LoginController): the
// Facebook sign-in service is not rebuilt. A sign-in asks no server: it makes a local token, sets
// it as the current one and reports it as a success to the registered callback.
package login;

import android.app.Activity;
import auth.SessionToken;
import callbacks.CallbackRegistry;
import java.util.Collection;
import java.util.UUID;

public final class LoginController {
    /** What the sign-in reports: a token, a cancel or an error. */
    public interface Callback {
        void onSuccess(SessionToken token);

        void onCancel();

        void onError(Exception error);
    }

    private static final LoginController INSTANCE = new LoginController();

    private CallbackRegistry registry;

    public static LoginController getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        SessionToken.setCurrent(null);
    }

    public void registerCallback(CallbackRegistry registry, Callback callback) {
        registry.register(callback);
        this.registry = registry;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Object callback = registry == null ? null : registry.getCallback();
        if (!(callback instanceof Callback)) {
            return;
        }
        SessionToken token = new SessionToken("stand-in-" + UUID.randomUUID());
        SessionToken.setCurrent(token);
        ((Callback) callback).onSuccess(token);
    }
}
