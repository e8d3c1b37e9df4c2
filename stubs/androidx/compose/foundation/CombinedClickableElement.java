// Stand-in for Compose foundation's combined-clickable modifier element, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import callbacks.Callback;
import interaction.InteractionTracker;
import ui.ModifierChain;

/** Runs onClick when the element is clicked, reporting to interactionSource. */
public final class CombinedClickableElement implements ModifierChain {
    public final InteractionTracker interactionSource;
    public final Callback onClick;

    public CombinedClickableElement(InteractionTracker interactionSource, Callback onClick) {
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }
}
