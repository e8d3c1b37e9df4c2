// Stand-in for a minified class of Compose (Alignment), under the name the app's code names (Compose is a
// renderer and not on the class path). Only the type that app.payment3.FunctionDispatcher names.
package j2

/** Where content sits across a box's width. */
interface f_2
