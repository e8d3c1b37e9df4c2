package app.screens;

import app.core.UnitResult;
import app.functions.Supplier;
import app.utils.LiveDataUtils;

/**
 * Both kinds pass text to LiveDataUtils.openUrl with owner.r0() and then return UnitResult, so
 * kind changes nothing.
 */
public final class CopyTextAction implements Supplier {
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
                LiveDataUtils.openUrl(this.owner.r0(), this.text);
                break;
            default:
                LiveDataUtils.openUrl(this.owner.r0(), this.text);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
