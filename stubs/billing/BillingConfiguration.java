// Stand-in for the card payment SDK's form billing settings, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package billing;

/** Which billing details the merchant asks the form to collect. */
public final class BillingConfiguration {
    public final CollectionMode name;
    public final CollectionMode email;
    public final CollectionMode phone;
    public final AddressCollectionMode address;

    public BillingConfiguration(CollectionMode name, CollectionMode email, CollectionMode phone, AddressCollectionMode address) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
    }
}
