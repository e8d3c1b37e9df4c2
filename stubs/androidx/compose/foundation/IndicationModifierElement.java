// Stand-in for Compose foundation's indication modifier element, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import feedback.NowSettingsClickListener;
import interaction.InteractionTracker;
import ui.ModifierChain;

/** Shows indication for the interactions reported to interactionSource. */
public final class IndicationModifierElement implements ModifierChain {
    public final InteractionTracker interactionSource;
    public final NowSettingsClickListener indication;

    public IndicationModifierElement(InteractionTracker interactionSource, NowSettingsClickListener indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}
