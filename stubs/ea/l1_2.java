// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ea;

/** Sign-in details: c the login detail, if any. */
public class l1_2 {
    public Login c;

    public static class Login {
        public boolean signedIn;

        public boolean l() {
            return signedIn;
        }
    }
}
