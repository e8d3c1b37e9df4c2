// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package font

/** Which font parts may be synthesized (1 weight, 2 style). */
class Synthesis(@JvmField val value: Int)
