// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package graphics

object ColorConversions {
    /** The packed colour of an ARGB Int (its bits in the high half, sRGB). */
    @JvmStatic
    fun fromArgb(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
}
