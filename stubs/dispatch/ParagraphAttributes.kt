// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** A paragraph style. */
class ParagraphAttributes(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: style.Indent?,
    @JvmField val platformStyle: PlatformParagraphOptions?,
    @JvmField val lineHeightStyle: style.ResultSize?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: style.Motion?
)
