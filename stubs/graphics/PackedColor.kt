// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package graphics

/** A colour packed as a Long. */
class PackedColor(@JvmField val value: Long) {
    companion object {
        /** No colour given. */
        @JvmField
        val unspecified: Long = 0x10L
    }
}
