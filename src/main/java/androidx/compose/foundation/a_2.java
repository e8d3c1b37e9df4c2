/*
 * Static helpers that append modifier elements to a ModifierChain through then or
 * ModifierUtils.wrap: a background built from a long value and a CardLevel, a clickable, a
 * combined clickable and a hoverable element. The clickable builder b decides how the indication
 * is attached from its type and from whether an interaction source is present. It delegates to
 * e_2.a when it has to build a separate indication modifier.
 */
package androidx.compose.foundation;

import callbacks.Callback;

import feedback.FeedbackEffect;
import feedback.NowSettingsClickListener;

import graphics.CardLevel;

import interaction.InteractionTracker;

import semantics.ElementRole;

import ui.DeferredModifier;
import ui.ModifierChain;
import ui.ModifierUtils;

public abstract class a_2 {
    public static final ModifierChain a(ModifierChain modifierChain, long j, CardLevel cardLevel) {
        return modifierChain.then(new BackgroundElement(j, cardLevel));
    }

    /**
     * For example, i = 2 keeps the caller's z but forces str to null, and i = 0 uses both
     * arguments as given.
     */
    public static ModifierChain c(ModifierChain modifierChain, boolean z, String str, Callback supplier, int i) {
        // Bits of i mark parameters left at their defaults.
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return ModifierUtils.wrap(modifierChain, new b_2(str, supplier, z));
    }

    public static ModifierChain d(ModifierChain modifierChain, InteractionTracker interactionSource, Callback supplier) {
        return modifierChain.then(new CombinedClickableElement(interactionSource, supplier));
    }

    public static ModifierChain e(ModifierChain modifierChain, InteractionTracker interactionSource) {
        return modifierChain.then(new HoverableElement(interactionSource));
    }

    public static ModifierChain b(ModifierChain modifierChain, InteractionTracker interactionSource, FeedbackEffect indication, boolean z, ElementRole role, Callback supplier, int i) {
        // Bit 16 of i marks the role as left at its default.
        ElementRole role2;
        if ((i & 16) != 0) {
            role2 = null;
        } else {
            role2 = role;
        }
        // The checks run in this order, so a NowSettingsClickListener goes straight into
        // ClickableElement even when interactionSource is null.
        if (indication instanceof NowSettingsClickListener) {
            return modifierChain.then(new ClickableElement(interactionSource, (NowSettingsClickListener) indication, z, null, role2, supplier));
        }
        if (indication == null) {
            return modifierChain.then(new ClickableElement(interactionSource, null, z, null, role2, supplier));
        }
        if (interactionSource != null) {
            // The indication modifier from e_2.a and the ClickableElement share the same
            // interactionSource.
            return modifierChain.then(e_2.a(interactionSource, indication).then(new ClickableElement(interactionSource, null, z, null, role2, supplier)));
        }
        return modifierChain.then(new DeferredModifier(new c_2(indication, z, null, role2, supplier)));
    }
}
