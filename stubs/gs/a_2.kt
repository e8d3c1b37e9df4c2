// Stand-in for a minified class of Compose (text field dimensions), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

/** Text field dimensions in dp: [b] the padding beside an icon, [c] an icon's width. */
object a_2 {
    @JvmField
    val b = 16f

    @JvmField
    val c = 48f
}
