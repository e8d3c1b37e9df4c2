// Stand-in for the tail node of Compose's modifier chain, under the name the minified code imports.
package layout

import modifier.ModifierNode

class TailModifierNode : ModifierNode()
