package app.payment3;

/**
 * Shared instance that is never required. All other answers come from BaseState.
 */
public final class FalseOption extends BaseState {
    public static final FalseOption INSTANCE = new FalseOption();

    @Override // FieldValidation
    public final boolean isRequired() {
        return false;
    }
}
