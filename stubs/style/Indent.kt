// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package style

/** A paragraph indent: first line and the rest, as packed text sizes. */
class Indent(@JvmField val firstLine: Long, @JvmField val restLine: Long)
