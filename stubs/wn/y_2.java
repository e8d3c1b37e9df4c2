// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package wn;

import kotlin.coroutines.Continuation;

/** The Link account manager: [b] its configuration; f sets the current account and returns what it keeps. */
public class y_2 {
    public final Config b = new Config();
    public co.j_2 account;

    /** Keeps the account when [keep] is true and clears it otherwise; Link is not rebuilt, so nothing is fetched. */
    public Object f(co.j_2 account, boolean keep, Continuation<?> continuation) {
        this.account = keep ? account : null;
        return this.account;
    }

    public static final class Config {
        /** Whether a logged-out account is dropped. */
        public boolean E0;
    }
}
