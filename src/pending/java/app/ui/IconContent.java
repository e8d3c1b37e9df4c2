/*
 * Stores a size, a painter and a flag mask, and when invoked with a composer passes them to c_2.m
 * with updated changed flags, returning Unit.
 */
package app.ui;

/**
 * Draws a painter at a given size.
 */
public final class IconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final float size;
    public final composables.Painter content;
    public final int mask;
    public IconContent(float size, composables.Painter content, int mask, int mode) {
        this.mode = mode;
        this.size = size;
        this.content = content;
        // mask feeds the changed flags, not the drawing size.
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // Both branches make the same call with the same arguments, so any mode, such as 0 or 7,
        // produces identical output.
        switch (mode) {
            case 0:
                // mask is passed as changed flags with bit 0 forced on, so mask 2 becomes 3.
                int changedFlags = runtime.ChangedFlags.update(this.mask | 1);
                com.bumptech.glide.c_2.m(this.size, this.content, composer, changedFlags);
                break;
            default:
                int otherChangedFlags = runtime.ChangedFlags.update(this.mask | 1);
                com.bumptech.glide.c_2.m(this.size, this.content, composer, otherChangedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
