// Stand-in for a class of the card payment SDK's form theme, under the name the app's code imports (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path): only the type that
// app.payment3.ContentLambda stores and hands on, the text styles of a form field.
package app.compose3;

public interface Typography {
}
