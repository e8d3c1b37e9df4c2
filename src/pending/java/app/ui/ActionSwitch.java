/*
 * Wraps a stored content supplier as a two-argument composable lambda. When it is invoked with a
 * composer, it sends that supplier, the composer and freshly updated changed flags to one of four
 * renderers chosen by the actionId fixed at construction, then returns Unit.
 */
package app.ui;

import app.ui2.SessionTicket;

import paymentsheet.UpdateFlags;

/**
 * Picks one of four composables by actionId. Any value other than 0, 1 or 2 goes to
 * UpdateFlags.reset.
 */
public final class ActionSwitch implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set once in the constructor, so an instance always takes the same branch. For example,
     * actionId 5 lands in the default reset call.
     */
    public final int actionId;
    public final kotlin.jvm.functions.Function0<Object> content;
    public ActionSwitch(int flags, int actionId, kotlin.jvm.functions.Function0<Object> content) {
        this.actionId = actionId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int actionId = this.actionId;
        // The first argument must be a Composer, or this cast throws ClassCastException before any
        // branch runs.
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // Cases 0 and 1 pass 1 to ChangedFlags.update, while case 2 and the default pass 7 (bits 0
        // to 2 set).
        switch (actionId) {
            case 0:
                int visibilityFlags = runtime.ChangedFlags.update(1);
                visibility.ViewVisibility.render(this.content, composer, visibilityFlags);
                break;
            case 1:
                int sessionFlags = runtime.ChangedFlags.update(1);
                SessionTicket.show(this.content, composer, sessionFlags);
                break;
            case 2:
                int updateFlags = runtime.ChangedFlags.update(7);
                UpdateFlags.update(this.content, composer, updateFlags);
                break;
            default:
                int resetFlags = runtime.ChangedFlags.update(7);
                UpdateFlags.reset(this.content, composer, resetFlags);
                break;
        }
        // Unit is returned whichever branch ran, since Function2 must yield an Object.
        return kotlin.Unit.INSTANCE;
    }
}
