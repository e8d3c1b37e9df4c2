/*
 * Defers one of two screen calls, with kind set by the constructor used. Kind 0 holds a
 * ScreenConfig, a Function2 and a ColorScheme, and calls ScreenHelpers.showForm. Kind 1 holds a
 * supplier, a RowScope and a Painter, and calls ViewVisibility.showItems. The Object fields state,
 * action and editor hold different types per kind, so invoke casts them back according to kind.
 */
package app.payment3;

import kotlin.Unit;
import ui.ModifierChain;
import app.layout.AlignmentSpec;
import alignment.Alignment;
import app.layout.RowScope;
import app.painting.Painter;
import app.colors.ColorScheme;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.screens.ScreenHelpers;
import app.visibility.ViewVisibility;

public final class NavLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final boolean enabled;

    public final Object state;

    public final ModifierChain content;

    public final Object action;

    public final boolean selected;

    public final boolean expanded;

    public final Object editor;

    public final int count;

    /**
     * Used for kind 0: state gets the ScreenConfig, action the Function2 and editor the
     * ColorScheme. Of the two trailing ints, only i is kept, as count.
     */
    public NavLambda(boolean z, ScreenConfig screenConfig, ModifierChain modifierChain, Function2<Object, Object, Object> suspendFunction2, boolean z2, boolean z3, ColorScheme colorScheme, int i, int i2) {
        this.kind = 0;
        this.enabled = z;
        this.state = screenConfig;
        this.content = modifierChain;
        this.action = suspendFunction2;
        this.selected = z2;
        this.expanded = z3;
        this.editor = colorScheme;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.action;
        Object obj4 = this.state;
        Unit result = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                ScreenConfig screenConfig = (ScreenConfig) obj4;
                Function2<Object, Object, Object> suspendFunction2 = (Function2<Object, Object, Object>) obj3;
                ColorScheme colorScheme = (ColorScheme) this.editor;
                // Kind 0 passes a fixed 65 as the flags argument, and passes count as a separate
                // value before the composer rather than merging it into the flags.
                int i = ComposerKt.updateChangedFlags(65);
                ScreenHelpers.showForm(this.enabled, screenConfig, this.content, suspendFunction2, this.selected, this.expanded, colorScheme, this.count, composer, i);
                break;
            default:
                Function0<Object> supplier = (Function0<Object>) obj4;
                RowScope rowScope = (RowScope) obj3;
                AlignmentSpec alignment = Alignment.CENTER;
                Painter painter = (Painter) this.editor;
                Composer composer2 = composer;
                // Kind 1 merges count with 1 into the flags. For example, a count of 8 gives 9
                // before updateChangedFlags.
                int i2 = ComposerKt.updateChangedFlags(this.count | 1);
                ViewVisibility.showItems(this.enabled, this.selected, this.expanded, supplier, rowScope, this.content, painter, composer2, i2);
                break;
        }
        return result;
    }

    /**
     * Kind 1 stores the Function0<Object> in state and the RowScope in action, matching the casts in the
     * default branch.
     */
    public NavLambda(boolean z, boolean z2, boolean z3, Function0<Object> supplier, RowScope rowScope, ModifierChain modifierChain, Painter painter, int i) {
        // The three booleans set enabled, selected and expanded, which showItems receives in that
        // order before the supplier.
        this.kind = 1;
        AlignmentSpec alignment = Alignment.CENTER;
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.state = supplier;
        this.action = rowScope;
        this.content = modifierChain;
        this.editor = painter;
        this.count = i;
    }
}
