// Stand-in for Compose's packed text unit under the minified name the app's code imports (Compose
// is not on the class path).
package app.units

/** A text size packed into one Long, as it is saved and restored. */
class UnitValue(@JvmField val packed: Long)
