// Stand-in for the UI toolkit's integer rectangle (minified in the code), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt).
package geometry

data class PixelRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
