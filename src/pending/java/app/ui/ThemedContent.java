/*
 * Captures a kind code, a label, a modifier, a content function and two ints. When invoked with a
 * Composer, it passes them all to SpannableUtils.apply and returns Unit.
 */
package app.ui;

public final class ThemedContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String label;
    public final modifiers.Modifier modifier;
    public final kotlin.jvm.functions.Function0<Object> content;
    public final int flags;
    public final int mask;
    public ThemedContent(int kind, String label, modifiers.Modifier modifier, kotlin.jvm.functions.Function0<Object> content, int flags, int mask) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // flags is ORed with 1 before ChangedFlags.update, so the low bit is always set (4 becomes
        // 5). mask passes through unchanged as the last argument.
        int changedFlags = runtime.ChangedFlags.update(this.flags | 1);
        spans.SpannableUtils.apply(this.kind, this.label, this.modifier, this.content, composer, changedFlags, this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
