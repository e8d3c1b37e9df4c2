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

    /** The account store (for app.coroutine3.SuspendLambdaAdapter): a.b.a is the flow of the current account state (vn.d_2). */
    public final Store a = new Store();

    /**
     * Looks up the Link account of [email] for [consumerType]; Link's servers are not rebuilt, so
     * the lookup finds no account (wn.m0_2).
     */
    public Object k(String email, xo.i3_2 consumerType, boolean requestSurface, Object sessionId, Continuation<?> continuation) {
        return new m0_2();
    }

    public static final class Store {
        public final Holder b = new Holder();
    }

    public static final class Holder {
        public final kotlinx.coroutines.flow.MutableStateFlow<Object> a =
                kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new vn.d_2(null, vn.c_2.LoggedOut));
    }

    public static final class Config {
        /** Whether a logged-out account is dropped. */
        public boolean E0;
    }
}
