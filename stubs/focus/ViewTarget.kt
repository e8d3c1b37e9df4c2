// Stand-in for the UI toolkit's scroll target, under the name the app's code names (the toolkit is a
// renderer and is not rebuilt): the position a view is brought to.
package focus

class ViewTarget {
    @JvmField
    var position: Int = 0
}
