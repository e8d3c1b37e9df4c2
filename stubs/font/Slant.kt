// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package font

/** A font style: 0 normal, 1 italic. */
class Slant(@JvmField val value: Int)
