// Stand-in for Compose foundation's clickable factory (Modifier.clickable without an interaction source), under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package androidx.compose.foundation;

import callbacks.Callback;

/** Makes a clickable for onClick, labelled onClickLabel and enabled or not, when its modifier is resolved. */
public final class b_2 {
    public final String onClickLabel;
    public final Callback onClick;
    public final boolean enabled;

    public b_2(String onClickLabel, Callback onClick, boolean enabled) {
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.enabled = enabled;
    }
}
