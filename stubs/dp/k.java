// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine
// and app.coroutine.SuspendTask use.
package dp;

/** The arguments a confirmation starts with: the option, the initialization mode and the payment metadata. */
public class k {
    public final Object option;
    public final Object initializationMode;
    public final Object metadata;

    public k() {
        this(null, null, null);
    }

    public k(Object option, Object initializationMode, Object metadata) {
        this.option = option;
        this.initializationMode = initializationMode;
        this.metadata = metadata;
    }
}
