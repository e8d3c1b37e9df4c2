// Stand-in for a minified interface of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the dependency handed to its Google Pay readiness check. It
// holds only what app.user.ActionDispatcher uses.
package nm;

public interface b_2 {
}
