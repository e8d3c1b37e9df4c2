// Stand-in for the card payment SDK's form billing settings, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package billing;

/** Whether the billing address is collected. */
public enum AddressCollectionMode {
    Automatic,
    Never,
    Full
}
