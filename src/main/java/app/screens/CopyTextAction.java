/*
 * Deferred action for the phone validation dialog. When invoked, it hands its stored text to
 * LiveDataUtils.openUrl together with the dialog's context.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.utils.LiveDataUtils;

/**
 * Both kinds pass text to LiveDataUtils.openUrl with the owner's context and then return Unit, so
 * kind changes nothing.
 */
public final class CopyTextAction implements Function0<Object> {
    public final int kind;
    public final PhoneValidationDialogFragment owner;
    public final String text;

    public CopyTextAction(PhoneValidationDialogFragment phoneValidationDialogFragment, String str, int i) {
        this.kind = i;
        this.owner = phoneValidationDialogFragment;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireContext throws IllegalStateException if the dialog is no longer attached
                // to a context when the action runs.
                LiveDataUtils.openUrl(this.owner.requireContext(), this.text);
                break;
            default:
                LiveDataUtils.openUrl(this.owner.requireContext(), this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
