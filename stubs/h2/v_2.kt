// Stand-in for a minified class of the Compose runtime (StateObject), under the name the app's code names
// (Compose is a renderer and not on the class path). Only the type that app.payment3.PayButtonFactory names.
package h2

/** A state that snapshots track. */
interface v_2
