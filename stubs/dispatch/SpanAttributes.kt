// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** A span style; [mask] marks the parameters left at their defaults. */
class SpanAttributes(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: font.Weight?,
    @JvmField val fontStyle: font.Slant?,
    @JvmField val fontSynthesis: font.Synthesis?,
    @JvmField val fontFamily: Any?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: style.BaselineOffset?,
    @JvmField val textGeometricTransform: style.GeometricTransform?,
    @JvmField val localeList: locale.Locales?,
    @JvmField val background: Long,
    @JvmField val textDecoration: style.Decoration?,
    @JvmField val shadow: graphics.ShadowSpec?,
    @JvmField val mask: Int
)
