// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package dispatch

/** The kinds of annotations a saved text range can hold, in the order they are saved. */
enum class FilterType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
