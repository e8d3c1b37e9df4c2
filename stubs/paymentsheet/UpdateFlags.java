/*
 * Stand-in for a minified holder of the payment SDK's Compose locals, under the name the app's code
 * names (the payment processor's SDK is not rebuilt). It holds only the member
 * app.coroutine.SuspendAction reads.
 */
package paymentsheet;

import composition.LocalValue;

public final class UpdateFlags {
    /** The local whose value is absent unless a composition provides one. */
    public static final LocalValue defaultLocal = new LocalValue(null);

    private UpdateFlags() {
    }

    /**
     * The payment sheet section of host, with its content, shown enabled or not (for
     * app.payment3.ComposableWrapper); there is no window here to draw it in.
     */
    public static void apply(UpdateFlagsHost host, boolean enabled, lambdas.ContentLambda content, x1.o_2 composer, int changed) {
    }
}
