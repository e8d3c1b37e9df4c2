// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** One annotation over [start] to [end] of a text, with a [tag]. */
class DetailType(@JvmField val item: Any, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)
