// Stand-in for Compose foundation's background modifier element, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import graphics.CardLevel;
import ui.ModifierChain;

/** Draws color (packed) in shape behind the content. */
public final class BackgroundElement implements ModifierChain {
    public final long color;
    public final CardLevel shape;

    public BackgroundElement(long color, CardLevel shape) {
        this.color = color;
        this.shape = shape;
    }
}
