// Stand-in for a minified gesture handler of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt): what a pointer input block acts on.
package g1

class h_2 {
    @JvmField
    var pressed = false
}
