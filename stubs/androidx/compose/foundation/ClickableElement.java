// Stand-in for Compose foundation's clickable modifier element, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import callbacks.Callback;
import feedback.NowSettingsClickListener;
import interaction.InteractionTracker;
import semantics.ElementRole;
import ui.ModifierChain;

/** Runs onClick when the enabled element is clicked, with its feedback, label and role. */
public final class ClickableElement implements ModifierChain {
    public final InteractionTracker interactionSource;
    public final NowSettingsClickListener indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final ElementRole role;
    public final Callback onClick;

    public ClickableElement(InteractionTracker interactionSource, NowSettingsClickListener indication, boolean enabled,
            String onClickLabel, ElementRole role, Callback onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
