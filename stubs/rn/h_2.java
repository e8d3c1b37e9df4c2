// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the Google Pay environment. It holds only what
// app.user.ActionDispatcher uses.
package rn;

public class h_2 {
}
