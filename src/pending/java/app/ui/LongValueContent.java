/*
 * Stores one long. When invoked with a Composer, it passes that long to
 * CouponsLazyInitializer.show with flags from ChangedFlags.update(1) and returns Unit, so the same
 * value is shown on every recomposition.
 */
package app.ui;

public final class LongValueContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long value;
    public LongValueContent(long value, int flags) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        int changedFlags = runtime.ChangedFlags.update(1);
        CouponsLazyInitializer.show(this.value, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
