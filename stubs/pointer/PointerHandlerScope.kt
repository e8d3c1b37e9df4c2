// Stand-in for the UI toolkit's pointer handler scope (minified in the code), under the name the app's
// code names (the toolkit is a renderer and is not rebuilt).
package pointer

/** Receives one element's pointer events while a detector runs. */
interface PointerHandlerScope
