/*
 * Holds one navigation event: a route, an optional popUpTo target and a single-top flag, compared
 * by all three fields.
 */
package app.nav.events

class NavigateTo(
  val route: String,
  val popUpTo: PopUpTo?,
  val isSingleTop: Boolean
) : NavEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateTo) return false

    if (route != other.route) return false
    if (popUpTo != other.popUpTo) return false
    return isSingleTop == other.isSingleTop
  }

  override fun hashCode(): Int {
    // Hashing only whether popUpTo is present still agrees with equals, since two equal events
    // have popUpTo both null or both non-null.
    var result = route.hashCode()
    // a present popUpTo always contributes the same hash
    result = 31 * result + (if (popUpTo == null) 0 else 122269371)
    result = 31 * result + isSingleTop.hashCode()
    return result
  }

  override fun toString(): String {
    return "NavigateTo(route=$route, popUpTo=$popUpTo, isSingleTop=$isSingleTop)"
  }

}
