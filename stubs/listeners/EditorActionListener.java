// Stand-in for Compose foundation's indication factory of Modifier.indication, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package listeners;

/** Makes the feedback of an element (kind 1: indication from source), when its modifier is resolved. */
public final class EditorActionListener {
    public final int kind;
    public final Object indication;
    public final Object source;

    public EditorActionListener(int kind, Object indication, Object source) {
        this.kind = kind;
        this.indication = indication;
        this.source = source;
    }
}
