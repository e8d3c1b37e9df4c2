/*
 * Each invoke runs the stored call without checking whether the composer could skip, and it always
 * returns Unit.INSTANCE.
 */
package app.payment3;

import app.ui3.AppUiUtils;
import kotlin.Unit;
import dispatch.TextStyleHolder;
import kotlin.jvm.functions.Function2;
import runtime.GroupFlags;
import timing.TimeTracker;

/**
 * Re-calls the timed composable with the stored time; kind 0 expects Function2<Object, Object, Object> content and any other
 * kind expects a TextStyleHolder.
 */
public final class PreviewContent implements Function2<Object, Object, Object> {

    public final int kind;

    public final Object content;
    /**
     * Passed unchanged to the timed call on every invoke.
     */
    public final long time;

    public PreviewContent(Object obj, long j, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Both branches pass updateChangedFlags(1) instead of the incoming flags, so bit 0
                // is set whatever the caller passed.
                AppUiUtils.TimedContent((Function2<Object, Object, Object>) this.content, this.time, composer, GroupFlags.updateChangedFlags(1));
                break;
            default:
                TimeTracker.track((TextStyleHolder) this.content, this.time, composer, GroupFlags.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
