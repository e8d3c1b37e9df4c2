// Stand-in for the UI toolkit's item placement value (minified in the code), under the name the app's
// code names (the toolkit is a renderer and is not rebuilt).
package items

/** Where an item is placed. */
data class TargetValue(val x: Int, val y: Int)
