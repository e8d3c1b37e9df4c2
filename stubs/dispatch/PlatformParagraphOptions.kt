// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** Platform paragraph options: emoji support and whether font padding is kept. */
class PlatformParagraphOptions(@JvmField val emojiSupportMatch: Int, @JvmField val includeFontPadding: Boolean)
