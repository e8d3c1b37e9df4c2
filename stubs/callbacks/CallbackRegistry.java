// Stand-in for the Facebook sign-in SDK's callback manager (minified as callbacks.CallbackRegistry):
// it keeps the sign-in callback that login.LoginController reports to.
package callbacks;

import android.content.Intent;

public final class CallbackRegistry {
    private Object callback;

    public void register(Object callback) {
        this.callback = callback;
    }

    public Object getCallback() {
        return callback;
    }

    /** The stand-in sign-in opens no screen, so no activity result belongs to it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
