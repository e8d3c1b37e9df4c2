// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ha;

public final class j1_2 {
    private j1_2() {
    }

    public static void O(Object payload, Object payload2) {
    }
}
