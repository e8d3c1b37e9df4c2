// Stand-in for a minified interface of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the listener a form field's change is reported with. It
// holds only what app.user.ActionDispatcher uses.
package br;

public interface a_2 {
}
