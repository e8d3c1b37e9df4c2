// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: holds the e0.c1_2 value it was last given (g).
package e0

open class p0_2 {
    @JvmField
    var value: c1_2? = null

    fun g(value: c1_2?) {
        this.value = value
    }
}
