// Stand-in for Compose foundation's hoverable modifier element, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import interaction.InteractionTracker;
import ui.ModifierChain;

/** Reports hovers over the element to interactionSource. */
public final class HoverableElement implements ModifierChain {
    public final InteractionTracker interactionSource;

    public HoverableElement(InteractionTracker interactionSource) {
        this.interactionSource = interactionSource;
    }
}
