/*
 * Defers one of three calls that take a tag string, a modifier chain and the composer. Kind 0 goes
 * to ConfirmationMapper.render, with flags as a trailing argument. Kind 1 goes to
 * SpannableUtils.applySpans and any other kind to a static helper, and both merge flags into the
 * changed-flags value.
 */
package app.payment3;

import kotlin.Unit;
import ui.ModifierChain;
import app.confirmation.ConfirmationMapper;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.text.SpannableUtils;

public final class ThemedLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final String tag;

    public final ModifierChain content;

    public final int flags;

    /**
     * Always kind 0: the third argument is not kept, and the fourth becomes flags.
     */
    public ThemedLambda(String str, ModifierChain modifierChain, int i, int i2) {
        this.kind = 0;
        this.tag = str;
        this.content = modifierChain;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int i = ComposerKt.updateChangedFlags(1);
                ConfirmationMapper.render(this.tag, this.content, composer, i, this.flags);
                break;
            case 1:
                int i2 = ComposerKt.updateChangedFlags(this.flags | 1);
                SpannableUtils.applySpans(this.tag, this.content, composer, i2);
                break;
            default:
                int i3 = ComposerKt.updateChangedFlags(this.flags | 1);
                io.sentry.config.a_2.c(this.tag, this.content, composer, i3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The trailing byte is not stored. Here i is flags and i2 is kind, the reverse of the
     * four-argument form.
     */
    public ThemedLambda(String str, ModifierChain modifierChain, int i, int i2, byte b) {
        this.kind = i2;
        this.tag = str;
        this.content = modifierChain;
        this.flags = i;
    }
}
