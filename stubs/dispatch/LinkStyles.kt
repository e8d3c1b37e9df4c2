// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** The span styles of a link: plain, focused, hovered, pressed. */
class LinkStyles(@JvmField val style: SpanAttributes?, @JvmField val focused: SpanAttributes?, @JvmField val hovered: SpanAttributes?, @JvmField val pressed: SpanAttributes?)
