// Stand-in for the Facebook sign-in SDK's login manager (minified as login.LoginController): the
// Facebook sign-in service is not rebuilt. A sign-in asks no server: it makes a local token naming
// the Facebook account that signs in on the device (set by a test's own call, signInAs), sets it as
// the current one and reports it as a success to the registered callback; with no account, a cancel.
// The cinema API stand-in asks accountOf which account a token it is sent names.
package login;

import android.app.Activity;
import auth.SessionToken;
import callbacks.CallbackRegistry;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginController {
    /** What the sign-in reports: a token, a cancel or an error. */
    public interface Callback {
        void onSuccess(SessionToken token);

        void onCancel();

        void onError(Exception error);
    }

    private static final LoginController INSTANCE = new LoginController();

    private CallbackRegistry registry;

    /** The tokens issued, each with the Facebook account it names. */
    private static final Map<String, String> issued = new ConcurrentHashMap<>();

    private static volatile String deviceAccount;

    /** The Facebook account that signs in next (null: the person cancels). */
    public static void signInAs(String facebookId) {
        deviceAccount = facebookId;
    }

    /** The Facebook account a token issued here names, or null for a token never issued here. */
    public static String accountOf(String token) {
        return token == null ? null : issued.get(token);
    }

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
        String account = deviceAccount;
        if (account == null) {
            ((Callback) callback).onCancel();
            return;
        }
        SessionToken token = new SessionToken("stand-in-" + UUID.randomUUID());
        issued.put(token.getToken(), account);
        SessionToken.setCurrent(token);
        ((Callback) callback).onSuccess(token);
    }
}
