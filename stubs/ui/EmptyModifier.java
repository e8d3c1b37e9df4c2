// Stand-in for Compose foundation's empty Modifier (the same one as ui.Modifier2.EMPTY), under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package ui;

/** The modifier that changes nothing: ui.Modifier2, under this name. */
public interface EmptyModifier extends ModifierChain {
    EmptyModifier INSTANCE = Modifier2.EMPTY;
}
