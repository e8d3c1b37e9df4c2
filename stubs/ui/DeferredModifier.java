// Stand-in for Compose foundation's ComposedModifier, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package ui;

/** A modifier that factory makes when it is resolved in a composition. */
public final class DeferredModifier implements ModifierChain {
    public final Object factory;

    public DeferredModifier(Object factory) {
        this.factory = factory;
    }
}
