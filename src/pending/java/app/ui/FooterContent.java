/*
 * Holds settings and a callback. When invoked with a Composer, it passes them to one of two
 * view-model providers chosen by mode and returns Unit.
 */
package app.ui;

import app.signup.ui.UiHelpers;

import kotlin.jvm.functions.Function1;

public final class FooterContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects ProvideAccountViewModel; every other value, such as 1, selects
     * ProvideLinkViewModel.
     */
    public final int mode;
    public final config.AppSettings source;
    public final Function1 callback;
    public FooterContent(config.AppSettings source, Function1 callback, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // Both branches pass the same settings, callback and composer with ChangedFlags.update(1);
        // they differ only in the helper they call.
        switch (mode) {
            case 0:
                int accountFlags = runtime.ChangedFlags.update(1);
                UiHelpers.ProvideAccountViewModel(this.source, this.callback, composer, accountFlags);
                break;
            default:
                int linkFlags = runtime.ChangedFlags.update(1);
                UiHelpers.ProvideLinkViewModel(this.source, this.callback, composer, linkFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
