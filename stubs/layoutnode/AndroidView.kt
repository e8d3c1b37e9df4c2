// Stand-in for the layout node of Compose's Android view holder, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the modifier applied to the held view's node.
package layoutnode

import ui.ModifierChain

class AndroidView(@JvmField var modifier: ModifierChain) {
    fun applyModifier(modifier: ModifierChain) {
        this.modifier = modifier
    }
}
