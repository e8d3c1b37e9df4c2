// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** A link to [url] with its [styles]. */
class LinkUrl(@JvmField val url: String, @JvmField val styles: LinkStyles?)
