// Stand-in for a class of Compose's text (a renderer, not on the class path; nothing here lays out or draws), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package units

/** A text size packed as a Long (unit type high, the value's float bits low). */
class PackedUnit(@JvmField val packed: Long)
