// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher
// and com.bumptech.glide.c_2 use, the default form field that app.handlers.MultiHandler asks for, and
// the card expiry check that app.viewmodel2.CallbackDispatcher uses, and the named navigation
// argument app.cinema.ui.CallbackDispatcher makes.
package android.support.v4.media.session;

import app.selection.PaymentMethodState;

public final class a_2 {
    private a_2() {
    }

    /** A named navigation argument: the name with the builder that sets it up. */
    public static kotlin.Pair<String, Object> I(String name, Object setup) {
        return new kotlin.Pair<>(name, setup);
    }

    /** The API code of the selected payment method's type. */
    public static String E(PaymentMethodState state) {
        return state.getCode();
    }

    /**
     * The email verification screen for state, with the callbacks its buttons run. It is the SDK's
     * Compose UI, a renderer that is not rebuilt: nothing is shown.
     */
    public static void t(Object state, Object events, Object onBack, Object onFocusRequested,
            Object didShowCodeSentNotification, Object onChangeEmailButtonClicked, Object resendCode,
            Object onConsentShown, x1.o_2 composer, int changed) {
    }

    /**
     * The default spec for a form field of type: the name, email and phone when the configuration
     * always collects them or overrides name the type, the address when it is collected in full, and
     * the mandate unless mandateMode is NEVER; null when the field is not collected.
     */
    public static formspecs.FieldSpec L(formspecs.FieldType type, java.util.List<?> overrides, boolean requiresMandate,
            billing.BillingConfiguration configuration, billing.MandateMode mandateMode) {
        boolean overridden = overrides != null && overrides.contains(type);
        switch (type) {
            case Name:
                return overridden || configuration.name == billing.CollectionMode.Always ? new formspecs.NameSpec() : null;
            case Email:
                return overridden || configuration.email == billing.CollectionMode.Always ? new formspecs.EmailSpec() : null;
            case Phone:
                return overridden || configuration.phone == billing.CollectionMode.Always ? new formspecs.PhoneSpec() : null;
            case BillingAddress:
            case BillingAddressWithoutCountry:
                return overridden || configuration.address == billing.AddressCollectionMode.Full ? new formspecs.AddressSpec() : null;
            case SepaMandate:
                return requiresMandate && mandateMode != billing.MandateMode.NEVER ? new formspecs.SepaMandateSpec() : null;
            default:
                return null;
        }
    }

    /**
     * Whether month and year make a card expiry that is a real month and not yet past: month is
     * 1 to 12, and year (four digits) with month is this month or later.
     */
    public static boolean G(int month, int year) {
        if (month < 1 || month > 12) {
            return false;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        int thisYear = now.get(java.util.Calendar.YEAR);
        int thisMonth = now.get(java.util.Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    /**
     * A form section whose content shows when expanded, with supplier giving its header (for
     * app.payment3.ComposableWrapper); there is no window here to draw it in.
     */
    public static void u(boolean expanded, kotlin.jvm.functions.Function0<Object> supplier, lambdas.ContentLambda content, x1.o_2 composer, int changed) {
    }

    /**
     * The section that handler updates, shown enabled or not in context (for app.payment3.ComposableWrapper);
     * there is no window here to draw it in.
     */
    public static void g(paymentsheet.UpdateHandler handler, boolean enabled, android.content.Context context, x1.o_2 composer,
            int changed) {
    }

    /** Adds a pointer change's move to tracker (Compose's addPointerInputChange). */
    public static void x(com.belrorix.camerakit.internal.c92 tracker, pointer.PointerChange change) {
        tracker.addPointerInputChange(change);
    }

    /** The result screen with its title and text (Compose UI, for app.payment3.FunctionDispatcher); nothing is shown. */
    public static void k(String title, String text, app.results.ResultState state, x1.o_2 composer, int changed) {
    }
}
