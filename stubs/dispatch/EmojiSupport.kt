// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** How emoji are drawn (0 default, 1 none, 2 all). */
class EmojiSupport(@JvmField val value: Int)
