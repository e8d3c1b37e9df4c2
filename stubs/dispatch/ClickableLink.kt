// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** A clickable range with a [tag], its [styles] and what hears clicks. */
class ClickableLink(@JvmField val tag: String, @JvmField val styles: LinkStyles?, @JvmField val listener: Any?)
