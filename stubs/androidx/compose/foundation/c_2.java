// Stand-in for Compose foundation's clickable factory with an indication, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import callbacks.Callback;
import feedback.FeedbackEffect;
import semantics.ElementRole;

/** Makes a clickable with indication for onClick when its modifier is resolved. */
public final class c_2 {
    public final FeedbackEffect indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final ElementRole role;
    public final Callback onClick;

    public c_2(FeedbackEffect indication, boolean enabled, String onClickLabel, ElementRole role, Callback onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
