/*
 * Stores the arguments for one of two calls and replays that call when invoked with a Composer:
 * SessionStore.bindSheet for kind 0 and EntryRenderer.render for any other kind. Each constructor
 * fixes kind. first, second and third hold different types for each kind, and invoke casts them
 * back.
 */
package app.checkout;

import android.os.Parcelable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.ModifierChain;
import e0.SessionStore;
import app.ui3.EntryRenderer;
import oq.PaymentMethodEntry;
import tl.SavedSelection;
import app.forms.DisplayStyle;
import x1.Composer;
import x1.ComposerKt;
import f2.Painter;
import kotlin.Unit;
import alignment.AlignmentSpec;
import app.payment4.FormConfig;

/**
 * For kinds 1 and 0 respectively, first is a PaymentMethodEntry or an AlignmentSpec, second a
 * SavedSelection or a FormConfig, and third a DisplayStyle or a Painter; second is typed
 * Parcelable, so both types it holds must implement it.
 */
public final class SheetRenderer implements Function2<Object, Object, Object> { public final int kind; public final boolean flag; public final Object first; public final Parcelable second; public final boolean flag2; public final Function0<Object> supplier; public final ModifierChain modifier; public final Object third; public final int changed; public SheetRenderer(boolean z, PaymentMethodEntry paymentMethodEntry, SavedSelection savedSelection, boolean z2, Function0<Object> supplier, ModifierChain modifierChain, DisplayStyle displayStyle, int i) {
        this.kind = 1;
        this.flag = z;
        this.first = paymentMethodEntry;
        this.second = savedSelection;
        this.flag2 = z2;
        this.supplier = supplier;
        this.modifier = modifierChain;
        this.third = displayStyle;
        this.changed = i;
    }

    /**
     * This constructor sets kind 0, the bindSheet path.
     */
    public SheetRenderer(boolean z, boolean z2, AlignmentSpec alignmentSpec, Function0<Object> supplier, ModifierChain modifierChain, FormConfig formConfig, Painter painter, int i) {
        this.kind = 0;
        this.flag = z;
        this.flag2 = z2;
        this.first = alignmentSpec;
        this.supplier = supplier;
        this.modifier = modifierChain;
        this.second = formConfig;
        this.third = painter;
        this.changed = i;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // bindSheet takes both flags first, then the alignment, the supplier and the
                // modifier.
                SessionStore.bindSheet(this.flag, this.flag2, (AlignmentSpec) this.first, this.supplier, this.modifier, (FormConfig) this.second, (Painter) this.third, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // EntryRenderer receives flag and flag2 on either side of the entry and the
                // selection rather than together; both branches set bit 1 on changed before
                // changedBits.
                EntryRenderer.render(this.flag, (PaymentMethodEntry) this.first, (SavedSelection) this.second, this.flag2, this.supplier, this.modifier, (DisplayStyle) this.third, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
