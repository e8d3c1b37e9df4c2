// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package gq;

import java.io.Serializable;

/** The payment options screen's result; [a] is its activity result code. */
public class l0_2 implements Serializable {
    public final int a;

    public l0_2(int a) {
        this.a = a;
    }
}
