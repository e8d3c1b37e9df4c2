// Stand-in for Compose animation's transition state holder, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): its entries and whether it is active.
package transition

import runtime.MutableValueState

class MutableState {
    @JvmField
    val entries: MutableList<TransitionEntry> = ArrayList()

    @JvmField
    val isActive: MutableValueState = MutableValueState(false)
}
