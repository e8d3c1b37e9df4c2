/*
 * Stores the arguments for SessionStore.bindHeader and replays that call when invoked with a
 * Composer; the int argument is only cast to Number.
 */
package app.checkout;

import e0.SessionStore;
import f2.Painter;
import ui.ModifierChain;
import alignment.AlignmentSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import x1.Composer;
import x1.ComposerKt;

public final class HeaderRenderer implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean checked;
    public final AlignmentSpec spec;
    public final ModifierChain modifier;
    public final Painter painter;
    public final int changed;

    public HeaderRenderer(boolean z, boolean z2, AlignmentSpec alignmentSpec, ModifierChain modifierChain, Painter painter, int i) {
        this.enabled = z;
        this.checked = z2;
        this.spec = alignmentSpec;
        this.modifier = modifierChain;
        this.painter = painter;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored changed value before changedBits, so a stored 0 is sent as
        // changedBits(1).
        SessionStore.bindHeader(this.enabled, this.checked, this.spec, this.modifier, this.painter, composer, ComposerKt.changedBits(this.changed | 1));

        return Unit.INSTANCE;
    }
}
