// Stand-in for the UI toolkit's layout state (minified in the code), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt).
package layout

/** Whether an element is attached to a layout. */
class LayoutState(var attached: Boolean = false)
