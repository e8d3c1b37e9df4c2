/*
 * A validation that allows empty input and passes exactly when its notEmpty flag is true.
 */
package app.payment3;

import com.cytatro.R;

public final class BlankRequiredValidation extends ValidationBase {
    /**
     * Shared instance built with a fixed message resource and null format arguments.
     */
    public static final BlankRequiredValidation DEFAULT = new BlankRequiredValidation(R.string.stripe_blank_and_required, null);

    @Override
    public final boolean allowsEmpty() {
        return true;
    }

    @Override
    public final boolean validate(boolean empty, boolean notEmpty) {
        return notEmpty;
    }

    public BlankRequiredValidation(int i, Object[] objArr) {
        super(i, objArr);
    }
}
