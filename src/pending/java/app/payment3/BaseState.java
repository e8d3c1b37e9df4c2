package app.payment3;

/**
 * Defaults shared by fixed states: never loading, never swipeable, no error, always valid.
 * Subclasses supply only isSelected.
 */
public abstract class BaseState implements FieldValidation {
    @Override // FieldValidation
    public final boolean isLoading() {
        return false;
    }

    @Override // FieldValidation
    public final boolean canSwipe(boolean z, boolean z2) {
        return false;
    }

    @Override // FieldValidation
    public final ResolvableMessage getError() {
        return null;
    }

    @Override // FieldValidation
    public final boolean isValid() {
        return true;
    }
}
