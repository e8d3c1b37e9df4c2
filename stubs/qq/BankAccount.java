// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package qq;

/** A bank account linked for payment. */
public class BankAccount {
    public final String id;

    public BankAccount(String id) {
        this.id = id;
    }
}
