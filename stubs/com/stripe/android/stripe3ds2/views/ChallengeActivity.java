// Stand-in for the card payment SDK's 3-D Secure 2 challenge screen, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only what
// app.dispatch2.ActionClickListener uses: E() gives the handler its buttons submit an action to. No
// challenge is run: a submitted action ends the screen as cancelled, so nothing counts as paid.
package com.stripe.android.stripe3ds2.views;

import android.app.Activity;

public class ChallengeActivity extends Activity {
    private final ActionHandler actionHandler = new ActionHandler();

    public final ActionHandler E() {
        return actionHandler;
    }

    /** Takes the action a challenge button submits. */
    public final class ActionHandler {
        /** The last action submitted; null until a button is tapped. */
        public Object lastAction;

        public void h(Object action) {
            lastAction = action;
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
