// Stand-in for a class of Jetpack Navigation (not on the class path) (an argument's builder scope), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package navigation

class NavArg(@JvmField val builder: Builder) {
    /** [a] nullable, [b] whether a default is set, [c] the type, [d] the default value. */
    class Builder {
        @JvmField var a: Boolean = false
        @JvmField var b: Boolean = false
        @JvmField var c: Any? = null
        @JvmField var d: Any? = null
    }
}
