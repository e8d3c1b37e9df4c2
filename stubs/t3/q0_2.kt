// Stand-in for a minified class of Compose (TextStyle), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package t3

/** A text style; a colour of [UNSPECIFIED] and sizes of 0 mean the style sets none. */
class q0_2(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontStyle: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Int,
    @JvmField val lineHeight: Long
) {
    /** The caller's form: [defaults] marks (bit per argument) the arguments left unspecified. */
    constructor(
        color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, textAlign: Int,
        lineHeight: Long, defaults: Int
    ) : this(
        if (defaults and 1 != 0) UNSPECIFIED else color,
        if (defaults and 2 != 0) 0L else fontSize,
        if (defaults and 4 != 0) null else fontWeight,
        if (defaults and 8 != 0) null else fontStyle,
        if (defaults and 0x80 != 0) 0L else letterSpacing,
        if (defaults and 0x8000 != 0) 0 else textAlign,
        if (defaults and 0x20000 != 0) 0L else lineHeight
    )

    /** A style that sets nothing. */
    constructor() : this(UNSPECIFIED, 0L, null, null, 0L, 0, 0L)

    /** The colour. */
    fun b(): Long = color

    /** This style with what [other] sets laid over it. */
    fun d(other: q0_2?): q0_2 = if (other == null) this else q0_2(
        if (other.color != UNSPECIFIED) other.color else color,
        if (other.fontSize != 0L) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight,
        other.fontStyle ?: fontStyle,
        if (other.letterSpacing != 0L) other.letterSpacing else letterSpacing,
        if (other.textAlign != 0) other.textAlign else textAlign,
        if (other.lineHeight != 0L) other.lineHeight else lineHeight
    )

    companion object {
        /** The packed colour that means no colour. */
        const val UNSPECIFIED = 16L
    }
}
