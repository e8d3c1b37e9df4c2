// Stand-in for Compose's Modifier interface (androidx.compose.ui.Modifier), under the name the app's
// code uses. Compose is a UI toolkit that is not on the class path, so this only lets the code run.
package ui

/** A modifier; a chain of them is built with [then]. */
interface ModifierChain {
    fun then(other: ModifierChain): ModifierChain = if (other === Modifier2.EMPTY) this else ModifierPair(this, other)
}
