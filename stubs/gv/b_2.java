// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package gv;

public final class b_2 {
    private b_2() {
    }

    public static void Z(Object payload, Object details, Object next) {
    }

    /** The Link sign-in screen with its result and actions (for app.checkout.ComposeLambdaWrapper); there is no window here to show it in. */
    public static void m(boolean dismissible, Object authResult, kotlin.jvm.functions.Function0<Object> onClose, kotlin.jvm.functions.Function0<Object> onClick, x1.o_2 composer, int changed) {
    }
}
