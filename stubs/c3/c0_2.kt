// Stand-in for a minified pointer input block of the UI toolkit, under the name the app's code names
// (the toolkit is a renderer and is not rebuilt): it holds the state its gestures act on.
package c3

class c0_2(@JvmField val state: Any?, @JvmField val kind: Int)
