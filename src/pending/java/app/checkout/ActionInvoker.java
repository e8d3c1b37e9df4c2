/*
 * Adapts one of five composable calls to a two-argument function taking a Composer and an Integer.
 * The variant, set by either constructor, picks the call. Both constructors store the same target
 * and enabled values and differ only in parameter order. The target is cast to a different type
 * per variant, so a mismatched target fails with ClassCastException at invocation. Each call gets
 * fresh change flags instead of the caller's Integer.
 */
package app.checkout;

import com.google.android.gms.internal.measurement.y3_2;

import app.components.ComponentsKt;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.forms.FormElement;
import kotlin.jvm.functions.Function2;
import app.options.Option;
import app.paymentmethods.PaymentMethodItem;
import kotlin.Unit;
import app.screens.ScreenModel;
import app.sheets.SheetContentKt;
import app.spans.SpannableUtils;
import ui.ModifierChain;
import app.widgets.ElementViewKt;

// Composable wrapper; the variant selects which composable is called.
public final class ActionInvoker implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 3 select their own call, and any other value falls to SheetContent.
     */
    public final int variant;
    public final Object target;
    public final boolean enabled;

    public ActionInvoker(Object target, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean booleanValue = this.enabled;
                y3_2.i((PaymentMethodItem) this.target, booleanValue, composer, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean booleanValue2 = this.enabled;
                ComponentsKt.OptionRow(booleanValue2, (Option) this.target, composer2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean booleanValue3 = this.enabled;
                ElementViewKt.ElementView((FormElement) this.target, booleanValue3, composer3, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean booleanValue4 = this.enabled;
                SpannableUtils.Indicator(booleanValue4, (ModifierChain) this.target, composer4, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean booleanValue5 = this.enabled;
                // This branch passes 7 to updateChangedFlags, where the other branches pass 1.
                SheetContentKt.SheetContent(booleanValue5, (ScreenModel) this.target, composer5, ComposerKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same fields as the other constructor, with enabled taken first.
     */
    public ActionInvoker(boolean enabled, Object target, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.target = target;
    }
}
