// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine and
// app.user.ActionDispatcher use.
package rn;

/** The Google Pay readiness check. */
public class d_2 {
    public final android.content.Context context;
    public final h_2 environment;
    public final tl.h_2 billingAddress;
    public final boolean existingPaymentMethodRequired;
    public final boolean allowCreditCards;
    public final aq.g_2 configuration;
    public final nm.b_2 dependency;

    public d_2() {
        this(null, null, null, false, false, null, null);
    }

    /** Keeps the settings the check would be made with. */
    public d_2(android.content.Context context, h_2 environment, tl.h_2 billingAddress,
            boolean existingPaymentMethodRequired, boolean allowCreditCards, aq.g_2 configuration,
            nm.b_2 dependency) {
        this.context = context;
        this.environment = environment;
        this.billingAddress = billingAddress;
        this.existingPaymentMethodRequired = existingPaymentMethodRequired;
        this.allowCreditCards = allowCreditCards;
        this.configuration = configuration;
        this.dependency = dependency;
    }

    /** Google Pay is not rebuilt, so it never reports itself ready. */
    public static Object a(d_2 repository) {
        return Boolean.FALSE;
    }
}
