/*
 * Replays one of two calls, chosen by switchIndex. Case 0 calls c_2.i with a TextStyle and a
 * content lambda; any other index calls y3_2.a with a Function0 and a ModifierChain. The untyped
 * state and block fields hold whatever the chosen branch casts them to, so an index that does not
 * match the stored objects fails with ClassCastException.
 */
package material.textfield;

import com.google.android.gms.internal.measurement.y3_2;

import kotlin.Unit;
import dispatch.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import runtime.Composer;
import runtime.ComposerKt;
import ui.ModifierChain;

public final class DecorationSwitchContent implements Function2<Object, Object, Object> {

    public final int switchIndex;
    public final long color;

    /**
     * state and block are typed Object because what they must hold depends on switchIndex; the
     * casts in invoke define it.
     */
    public final Object state;

    public final Object block;
    public final int flags;
    public final int changed;

    public DecorationSwitchContent(long color, Object state, Object block, int flags, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.color = color;
        this.state = state;
        this.block = block;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switchIndex) {
            case 0:
                TextStyle state = (TextStyle) this.state;
                Function2<Object, Object, Object> block = (Function2<Object, Object, Object>) this.block;
                Composer $composer = (Composer) object;
                ((Integer) object2).getClass();
                // In this branch flags is the mask that gets bit 0 and the update, and changed is
                // forwarded raw as the last argument.
                int $changed = ComposerKt.updateChangedFlags(this.flags | 1);
                com.bumptech.glide.c_2.i(this.color, state, block, $composer, $changed, this.changed);
                break;
            default:
                Function0<Object> contentColor = (Function0<Object>) this.state;
                ModifierChain background = (ModifierChain) this.block;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The roles swap here: changed gets bit 0 and the update, while flags goes to
                // y3_2.a unchanged as an ordinary argument.
                int changed1 = ComposerKt.updateChangedFlags(this.changed | 1);
                y3_2.a(this.color, contentColor, background, this.flags, composer, changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
