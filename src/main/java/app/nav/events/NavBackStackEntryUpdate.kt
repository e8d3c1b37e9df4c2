/*
 * Pairs the back stack entry from before a change with the one from after, and compares, hashes
 * and prints the pair by both entries; either entry may be null.
 */
package app.nav.events

import s6.k

class NavBackStackEntryUpdate(
  val previousBackStackEntry: k?,
  val currentBackStackEntry: k?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavBackStackEntryUpdate) return false

    if (previousBackStackEntry != other.previousBackStackEntry) return false
    return currentBackStackEntry == other.currentBackStackEntry
  }

  override fun hashCode(): Int {
    // A null entry hashes as 0, so two nulls give 31 * 0 + 0 = 0.
    var result = previousBackStackEntry?.hashCode() ?: 0
    result = 31 * result + (currentBackStackEntry?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NavBackStackEntryUpdate(previousBackStackEntry=$previousBackStackEntry, currentBackStackEntry=$currentBackStackEntry)"
  }
}
