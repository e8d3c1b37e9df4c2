/*
 * Validation that disallows empty input and reports its own stored message resource.
 */
package app.payment3;

public final class ConditionalValidation extends ValidationBase {
    public final int resId;

    public ConditionalValidation(int i) {
        super(i, null);
        this.resId = i;
    }

    @Override
    public final boolean allowsEmpty() {
        return false;
    }

    @Override
    public final int getResId() {
        return this.resId;
    }

    @Override
    public final boolean validate(boolean empty, boolean notEmpty) {
        // Fails only when empty is true and notEmpty is false, and every other pair passes.
        return !empty || notEmpty;
    }
}
