// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only the type that app.payment3.FunctionDispatcher names.
package app.paybutton;

/** What a pay button shows. */
public class PayButtonModel {
}
