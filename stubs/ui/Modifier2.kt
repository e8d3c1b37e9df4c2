// Stand-in for Compose's empty Modifier (the Modifier companion, androidx.compose.ui.Modifier), under the
// name the app's code uses. Compose is not on the class path.
package ui

/** The modifier that changes nothing; chaining onto it gives the other modifier. */
object Modifier2 : ModifierChain, EmptyModifier {
    @JvmField
    val EMPTY: Modifier2 = this

    override fun then(other: ModifierChain): ModifierChain = other
}
