// Stand-in for the card payment SDK's form specs, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package formspecs;

/** A plain one-line text field's settings. */
public final class SingleTextConfig {
}
