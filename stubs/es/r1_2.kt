// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package es

/**
 * A form field's error, or a mandate text shown under a checkbox: [a] its string resource, [b] the arguments
 * of its format (app.callbacks.MultiFunction2 and app.signup.ui.UiHelpers read [a] as a resource id).
 */
class r1_2(@JvmField val a: Int, @JvmField val b: Array<out Any?>? = null)
