/*
 * Holds eight values fixed at construction and, on each call with a Composer and an Integer,
 * passes them to SpannableUtils.styledText in their stored order, with the composer inserted
 * before the two ints. Nothing is written after construction, so every call forwards the same
 * values.
 */
package app.payment3;

import kotlin.Unit;
import app.painting.Painter;
import app.styles.FontStyle;
import ui.ModifierChain;
import app.richtext.AnnotatedText;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.text.SpannableUtils;

/**
 * Callback that repeats one styledText call with the captured values.
 */
public final class ListLambda implements Function2<Object, Object, Object> {

    public final ModifierChain content;

    public final AnnotatedText state;

    public final boolean enabled;

    public final long id;

    public final FontStyle modifier;

    public final Painter style;

    public final int flags;

    public final int extra;

    /**
     * Parameters are stored in the same order styledText takes them; i becomes flags and i2
     * becomes extra.
     */
    public ListLambda(ModifierChain modifierChain, AnnotatedText annotatedText, boolean z, long j, FontStyle fontStyle, Painter painter, int i, int i2) {
        this.content = modifierChain;
        this.state = annotatedText;
        this.enabled = z;
        this.id = j;
        this.modifier = fontStyle;
        this.style = painter;
        this.flags = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // anything renders.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags ORed with 1 becomes the changed flags, and extra goes last unchanged. For example,
        // flags 2 gives 3.
        int i = ComposerKt.updateChangedFlags(this.flags | 1);
        SpannableUtils.styledText(this.content, this.state, this.enabled, this.id, this.modifier, this.style, composer, i, this.extra);
        // Returns Unit.INSTANCE on every call that does not throw.
        return Unit.INSTANCE;
    }
}
