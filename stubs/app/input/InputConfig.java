/*
 * Stand-in for a minified class of the card payment SDK's Compose form, under the name the app's
 * code names (the SDK is not rebuilt; Compose is a renderer): the input settings of a text field
 * that app.payment3.ContentLambda hands to the form's renderer. No user reads a member of it.
 */
package app.input;

public interface InputConfig {
}
