// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package pl;

public class f0_2 {
    public f0_2(int kind, Object handler, Object screen) {
    }
}
