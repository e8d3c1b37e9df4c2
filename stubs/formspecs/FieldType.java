// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

/** The fields a payment form may collect by default. */
public enum FieldType {
    Name,
    Email,
    Phone,
    BillingAddress,
    BillingAddressWithoutCountry,
    SepaMandate
}
