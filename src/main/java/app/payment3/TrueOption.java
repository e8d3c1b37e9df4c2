package app.payment3;

/**
 * Shared instance that is always required. All other answers come from BaseState.
 */
public final class TrueOption extends BaseState {
    public static final TrueOption INSTANCE = new TrueOption();

    @Override // FieldValidation
    public final boolean isRequired() {
        return true;
    }
}
