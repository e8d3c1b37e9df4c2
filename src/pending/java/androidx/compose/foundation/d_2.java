/*
 * Appends a FocusableElement bound to the given interaction source when z is true, and
 * EmptyModifier.INSTANCE otherwise. The static block constructs a
 * FocusableKt$FocusableInNonTouchModeElement$1 once, when the class loads.
 */
package androidx.compose.foundation;

import interaction.InteractionTracker;

import ui.EmptyModifier;
import ui.ModifierChain;

public abstract class d_2 {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final ModifierChain a(ModifierChain modifierChain, boolean z, InteractionTracker interactionSource) {
        ModifierChain modifier;
        if (z) {
            modifier = new FocusableElement(interactionSource);
        } else {
            modifier = EmptyModifier.INSTANCE;
        }
        return modifierChain.then(modifier);
    }
}
