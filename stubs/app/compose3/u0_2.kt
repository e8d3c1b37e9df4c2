// Stand-in for a minified class of Compose (KeyboardOptions), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.compose3

/** A text field's keyboard options: its [capitalization], [keyboardType] and [imeAction] codes. */
class u0_2(@JvmField val capitalization: Int, @JvmField val keyboardType: Int, @JvmField val imeAction: Int) {
    companion object {
        /** The default options. */
        @JvmField
        val e = u0_2(0, 0, 0)
    }
}
