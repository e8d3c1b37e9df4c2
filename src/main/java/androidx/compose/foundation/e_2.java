/*
 * Builds the modifier that draws an indication for an interaction source, and holds a StaticLocal
 * whose default is DefaultFeedback.INSTANCE. A null indication yields EmptyModifier.INSTANCE and a
 * NowSettingsClickListener becomes an IndicationModifierElement. Any other indication is wrapped
 * onto EmptyModifier through an EditorActionListener of kind 1.
 */
package androidx.compose.foundation;

import feedback.DefaultFeedback;
import feedback.FeedbackEffect;
import feedback.NowSettingsClickListener;

import interaction.InteractionTracker;

import listeners.EditorActionListener;

import locals.StaticLocal;

import ui.EmptyModifier;
import ui.ModifierChain;
import ui.ModifierUtils;

public abstract class e_2 {
    public static final StaticLocal a;

    static {
        DefaultFeedback defaultFeedback = DefaultFeedback.INSTANCE;
        a = new StaticLocal(defaultFeedback);
    }

    public static final ModifierChain a(InteractionTracker interactionSource, FeedbackEffect indication) {
        ModifierChain indication2;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        if (indication == null) {
            return empty;
        }
        if (indication instanceof NowSettingsClickListener) {
            indication2 = new IndicationModifierElement(interactionSource, (NowSettingsClickListener) indication);
        } else {
            indication2 = ModifierUtils.wrap(empty, new EditorActionListener(1, indication, interactionSource));
        }
        return indication2;
    }
}
