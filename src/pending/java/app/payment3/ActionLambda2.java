/*
 * Wraps one of six rendering calls as a function of a Composer and an Integer. kind picks the
 * call, and content holds that call's single argument. flags is merged with 1 before
 * ComposerKt.updateChangedFlags. The general constructor takes content, flags and kind in that
 * order, while the ColumnScope constructor fixes kind to 1. Kinds 0 to 4 each map to one call, and
 * every other kind goes to SheetHelpers.showHeader.
 */
package app.payment3;

import app.payment4.ButtonVariant;
import app.ui.TopBar;
import app.user.ViewBindings;
import kotlin.Unit;
import action.ActionOwner;
import ui.ModifierChain;
import app.layout.BoxScope;
import app.layout.ColumnScope;
import kotlin.jvm.functions.Function1;
import app.screens.Logger2;
import app.sheets.SheetHelpers;
import app.labels.Label;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.text.SpannableUtils;
import app.visibility.ViewVisibility;

public final class ActionLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final Object content;

    public final int flags;

    /**
     * The argument order differs from the field order: i is the flags and i2 is the kind. So
     * ActionLambda2(label, 6, 0) renders a label with flags 6.
     */
    public ActionLambda2(Object obj, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.content;
        Unit result = Unit.INSTANCE;
        int i = this.flags;
        Composer composer = (Composer) obj;
        // content is cast to the type its kind expects, so a mismatched content and kind throws
        // ClassCastException. In every branch the second argument must be a non-null Integer.
        switch (kind) {
            case 0:
                Label label = (Label) obj3;
                ((Integer) obj2).intValue();
                SpannableUtils.showLabel(label, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
            case 1:
                ColumnScope columnScope = (ColumnScope) obj3;
                ButtonVariant buttonVariant = ButtonVariant.DEFAULT;
                ((Integer) obj2).getClass();
                TopBar.show(columnScope, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
            case 2:
                BoxScope boxScope = (BoxScope) obj3;
                ((Integer) obj2).intValue();
                Logger2.logEvent(boxScope, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
            case 3:
                Function1 function1 = (Function1) obj3;
                ((Integer) obj2).intValue();
                ViewVisibility.applyVisibility(function1, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
            case 4:
                ModifierChain modifierChain = (ModifierChain) obj3;
                ((Integer) obj2).getClass();
                ViewBindings.bind(modifierChain, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
            // Any kind other than 0 to 4, such as 5 or -1, treats content as an ActionOwner.
            default:
                ActionOwner actionOwner = (ActionOwner) obj3;
                ((Integer) obj2).intValue();
                SheetHelpers.showHeader(actionOwner, composer, ComposerKt.updateChangedFlags(i | 1));
                break;
        }
        return result;
    }

    public ActionLambda2(ColumnScope columnScope, int i) {
        this.kind = 1;
        ButtonVariant buttonVariant = ButtonVariant.DEFAULT;
        this.content = columnScope;
        this.flags = i;
    }
}
