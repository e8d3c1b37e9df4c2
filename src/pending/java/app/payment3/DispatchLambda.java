/*
 * Defers one of three calls that each take a tag, a modifier chain, an enabled flag, the composer,
 * derived flags and an index. Kind 0 goes to Logger2.log, kind 1 to StringDecoder.format, and any
 * other kind to ViewVisibility.show. All three receive the same arguments in the same order.
 */
package app.payment3;

import app.tracking.codeless.StringDecoder;
import kotlin.Unit;
import ui.ModifierChain;
import app.screens.Logger2;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.viewutil.ViewVisibility;

public final class DispatchLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final String tag;

    public final ModifierChain content;

    public final boolean enabled;

    public final int count;

    public final int index;

    /**
     * kind is the last constructor argument; i becomes count and i2 becomes index.
     */
    public DispatchLambda(String str, ModifierChain modifierChain, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.tag = str;
        this.content = modifierChain;
        this.enabled = z;
        this.count = i;
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // count is merged with 1 to form the flags argument. index is passed through
                // unchanged as the last argument.
                int i = ComposerKt.updateChangedFlags(this.count | 1);
                Logger2.log(this.tag, this.content, this.enabled, composer, i, this.index);
                break;
            case 1:
                int i2 = ComposerKt.updateChangedFlags(this.count | 1);
                StringDecoder.format(this.tag, this.content, this.enabled, composer, i2, this.index);
                break;
            default:
                int i3 = ComposerKt.updateChangedFlags(this.count | 1);
                ViewVisibility.show(this.tag, this.content, this.enabled, composer, i3, this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
