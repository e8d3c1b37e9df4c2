// Stand-in for a minified pointer input node of the UI toolkit, under the name the app's code names
// (the toolkit is a renderer and is not rebuilt): it keeps the pointer scope it is handed.
package g1

class e_2 {
    @JvmField
    var scope: c3.a0_2? = null

    fun C0(scope: c3.a0_2) {
        this.scope = scope
    }
}
