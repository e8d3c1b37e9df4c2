// Stand-in for Compose foundation's Modifier.composed, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package ui;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** modifier followed by the modifier that factory makes when it is resolved. */
    public static ModifierChain wrap(ModifierChain modifier, Object factory) {
        return modifier.then(new DeferredModifier(factory));
    }
}
