// Stand-in for a minified class of the card payment SDK's Link screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.ComposeLambdaWrapper uses.
package a;

public final class a_2 {
    private a_2() {
    }

    /** The Link verification screen for account, with its callbacks; there is no window here to show it in. */
    public static void q(co.j_2 account, kotlin.jvm.functions.Function0<Object> onVerificationSucceeded, kotlin.jvm.functions.Function0<Object> onBack,
            kotlin.jvm.functions.Function1<?, ?> onError, x1.o_2 composer, int changed) {
    }
}
