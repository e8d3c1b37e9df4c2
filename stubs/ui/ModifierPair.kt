// Stand-in for Compose's CombinedModifier (androidx.compose.ui.CombinedModifier), under the name the app's
// code uses. Compose is not on the class path.
package ui

/** Two modifiers applied in turn: [outer] first, then [inner]. */
class ModifierPair(@JvmField val outer: ModifierChain, @JvmField val inner: ModifierChain) : ModifierChain
