// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package style

/** How extra line height is placed: [trim] mode and [alignment]. */
class ResultSize(@JvmField val trim: Int, @JvmField val alignment: Float)
