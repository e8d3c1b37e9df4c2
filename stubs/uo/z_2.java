// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// A payment method's form definition: either ready on its own (y_2) or built from a shared data
// spec (x_2).
package uo;

public interface z_2 {
}
