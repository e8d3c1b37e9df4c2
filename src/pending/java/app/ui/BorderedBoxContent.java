/*
 * Captures a modifier, two color longs, an elevation and two ints. When invoked as a two-argument
 * function with a Composer, it replays them into a_2.i together with that composer and returns
 * Unit.
 */
package app.ui;

public final class BorderedBoxContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final modifiers.Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final int padding;
    public final int mask;
    public BorderedBoxContent(modifiers.Modifier modifier, long backgroundColor, long contentColor, float elevation, int padding, int mask) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.padding = padding;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // The padding field is ORed with 1 before ChangedFlags.update, so its lowest bit is always
        // set; for example 6 becomes 7.
        int changedFlags = runtime.ChangedFlags.update(this.padding | 1);
        android.support.v4.media.session.a_2.i(this.modifier, this.backgroundColor, this.contentColor, this.elevation, composer, changedFlags, this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
