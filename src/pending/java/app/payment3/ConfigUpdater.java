/*
 * Holds every argument of one FieldContent.render call and replays that call when invoked with a
 * composer and a changed value. The stored mode is combined with 1 and passed through x1.w_2.D
 * before render receives it, while flags goes through unchanged.
 */
package app.payment3;

import kotlin.jvm.functions.Function1;

public final class ConfigUpdater implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FieldState source;
    public final boolean flag;
    public final int count;
    public final j2.p_2 model;
    public final Function1 callback;
    public final int first;
    public final int second;
    public final o2.t_2 style;
    public final boolean enabled;
    public final boolean visible;
    public final int mode;
    public final int flags;

    public ConfigUpdater(FieldState source, boolean flag, int count, j2.p_2 model, Function1 callback, int first, int second, o2.t_2 style, boolean enabled, boolean visible, int mode, int flags) {
        this.source = source;
        this.flag = flag;
        this.count = count;
        this.model = model;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.mode = mode;
        this.flags = flags;
    }

    // Re-runs the composable with updated changed flags.
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // The first argument must be an x1.o_2 or the cast throws ClassCastException; the changed
        // value is only checked to be a non-null Integer and is otherwise ignored.
        x1.o_2 composer = (x1.o_2) composerValue;
        ((Integer) changed).getClass();
        // Example: mode 0 and mode 1 both become 1, and mode 6 becomes 7, before D is applied.
        int flagsValue = x1.w_2.D(this.mode | 1);
        FieldContent.render(this.source, this.flag, this.count, this.model, this.callback, this.first, this.second, this.style, this.enabled, this.visible, composer, flagsValue, this.flags);
        // Returns the ct.b0_2.a value, the same result StateSetter returns.
        return ct.b0_2.a;
    }
}
