// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package style

/** Lines drawn with text (1 underline, 2 line-through). */
class Decoration(@JvmField val mask: Int)
