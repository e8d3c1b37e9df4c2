// Stand-in for Compose's LayoutWeightElement (androidx.compose.foundation.layout), the element that
// Modifier.weight makes. Compose is not on the class path; this one holds the weight for a layout to read.
package androidx.compose.foundation.layout

import ui.ModifierChain

class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierChain
