/*
 * Packs the arguments of one of two composable calls into a single Function2, so the call can be
 * made later with a Composer and an int. The constructor that is chosen sets kind. invoke then
 * uses kind to cast the stored Objects back to their types and passes them, with the modifier and
 * both flag ints, to either LiveDataUtils.Render or ViewBindings.Bind.
 */
package app.ui;

import viewmodels.FeeViewModel;

import factories.LazyFactory;

import ui.ModifierChain;

import alignment.Alignment;

import runtime.Composer;

import runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import rendering.LiveDataUtils;

import app.user.ViewBindings;

import lambdas.Painter;

import kotlin.Unit;

public final class ComposeLambda implements Function2<Object, Object, Object> {
    /**
     * The text/factory/alignment constructor sets 0 and the painter constructor sets 1; invoke
     * sends any value other than 0 to the Bind branch.
     */
    public final int kind;
    /**
     * first, second and extra hold different types for each kind, so the casts in invoke must
     * match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final ModifierChain modifier;
    public final Object extra;
    public final int flags;
    public final int flags2;

    public ComposeLambda(String text, ModifierChain modifier, LazyFactory factory, Alignment alignment, int flags, int flags2) {
        this.kind = 0;
        this.first = text;
        this.modifier = modifier;
        this.second = factory;
        this.extra = alignment;
        this.flags = flags;
        this.flags2 = flags2;
    }

    public ComposeLambda(Painter painter, Painter painter2, ModifierChain modifier, FeeViewModel widthViewModel, int flags, int flags2) {
        this.kind = 1;
        this.first = painter;
        this.second = painter2;
        this.modifier = modifier;
        this.extra = widthViewModel;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                LazyFactory factory = (LazyFactory) this.second;
                Alignment alignment = (Alignment) this.extra;
                // The stored flags are passed with bit 0 set through
                // ComposerKt.updateChangedFlags, while flags2 is passed unchanged.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
                int defaults = this.flags2;
                ((Integer) obj2).intValue();
                LiveDataUtils.Render(str, this.modifier, factory, alignment, (Composer) obj, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                Painter painter = (Painter) this.first;
                Painter painter2 = (Painter) this.second;
                FeeViewModel widthViewModel = (FeeViewModel) this.extra;
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.flags | 1);
                int defaults2 = this.flags2;
                ((Integer) obj2).intValue();
                ViewBindings.Bind(painter, painter2, this.modifier, widthViewModel, (Composer) obj, updateChangedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
