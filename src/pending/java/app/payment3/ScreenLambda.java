/*
 * Defers a full ScreenHelpers.showScreen call that supplies every option it takes. These are the
 * screen config, modifier chain, an action Function2, visible and expanded flags, a ColorScheme, a
 * footer Function2 and three ints. There is no skip check, so every invocation makes the call.
 */
package app.payment3;

import kotlin.Unit;
import app.colors.ColorScheme;
import kotlin.jvm.functions.Function2;
import ui.ModifierChain;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.screens.ScreenHelpers;

public final class ScreenLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final ScreenConfig state;

    public final ModifierChain content;

    public final Function2<Object, Object, Object> action;

    public final boolean visible;

    public final boolean expanded;

    public final ColorScheme editor;

    public final Function2<Object, Object, Object> footer;

    public final int count;

    public final int titleRes;

    public final int subtitleRes;

    /**
     * The arguments map in order; the three trailing ints become count, titleRes and subtitleRes.
     */
    public ScreenLambda(boolean z, ScreenConfig screenConfig, ModifierChain modifierChain, Function2<Object, Object, Object> suspendFunction2, boolean z2, boolean z3, ColorScheme colorScheme, Function2<Object, Object, Object> suspendFunction22, int i, int i2, int i3) {
        this.enabled = z;
        this.state = screenConfig;
        this.content = modifierChain;
        this.action = suspendFunction2;
        this.visible = z2;
        this.expanded = z3;
        this.editor = colorScheme;
        this.footer = suspendFunction22;
        this.count = i;
        this.titleRes = i2;
        this.subtitleRes = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // titleRes merged with 1 becomes the changed-flags argument, count goes before the
        // composer and subtitleRes goes last. For example, a titleRes of 0 gives
        // updateChangedFlags(1).
        int i = ComposerKt.updateChangedFlags(this.titleRes | 1);
        ScreenHelpers.showScreen(this.enabled, this.state, this.content, this.action, this.visible, this.expanded, this.editor, this.footer, this.count, composer, i, this.subtitleRes);
        return Unit.INSTANCE;
    }
}
