// Stand-in for a class of the payment processor's SDK (its form composables), under the name the app's code
// names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on the class
// path). It holds only the members app.payment3.ComposableWrapper uses and does no payment work.
package forms;

/** A form element that takes input. */
public interface InputSource {
}
