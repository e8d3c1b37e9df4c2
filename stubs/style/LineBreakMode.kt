// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package style

/** A line break mode (strategy, strictness and word break packed). */
class LineBreakMode(@JvmField val value: Int)
