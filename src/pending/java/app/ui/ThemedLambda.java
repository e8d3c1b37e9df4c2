/*
 * A deferred call to one of two renderers that take only a modifier. Kind 0 calls
 * ToolbarRenderer.render and any other kind calls ThemeRenderer.render, each given the Composer
 * passed as the first argument.
 */
package app.ui;

import ui.ModifierChain;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import runtime.ComposerKt;

import theme.ThemeRenderer;

import toolbar.ToolbarRenderer;

import kotlin.Unit;

public final class ThemedLambda implements Function2<Object, Object, Object> {
    /**
     * Set directly by the caller, unlike the sibling lambdas whose constructors fix it; only 0
     * selects the toolbar.
     */
    public final int kind;
    public final ModifierChain modifier;
    public final int flags;
    public final int flags2;

    public ThemedLambda(ModifierChain modifier, int flags, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // flags is passed with bit 0 set through ComposerKt.updateChangedFlags; flags2 is
                // passed unchanged.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
                int defaults = this.flags2;
                ((Integer) obj2).intValue();
                ToolbarRenderer.render(this.modifier, (Composer) obj, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.flags | 1);
                int defaults2 = this.flags2;
                ((Integer) obj2).intValue();
                ThemeRenderer.render(this.modifier, (Composer) obj, updateChangedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
