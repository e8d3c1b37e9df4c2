// Stand-in for a minified class of Compose (FocusManager), under the name the app's code names (Compose is
// a renderer and not on the class path). Only the type that app.payment3.PayButtonFactory names.
package o2

/** Moves the focus between a screen's fields. */
interface k
