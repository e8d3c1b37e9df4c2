// Stand-in for a class of the payment processor's SDK (its form composables), under the name the app's code
// names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on the class
// path). It holds only the members app.payment3.ComposableWrapper uses and does no payment work.
package app.tracking.codeless;

public final class StringDecoder {
    private StringDecoder() {
    }

    /** The text element source, shown enabled or not; there is no window here to draw it in. */
    public static void decode(boolean enabled, forms.DecodeSource source, j2.p_2 modifier, x1.o_2 composer, int changed) {
    }
}
