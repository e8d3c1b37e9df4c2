package app.payment3;

/**
 * Defaults shared by fixed states: never empty, validate gives false, no message, always valid.
 * Subclasses supply only isRequired.
 */
public abstract class BaseState implements FieldValidation {
    @Override // FieldValidation
    public final boolean allowsEmpty() {
        return false;
    }

    @Override // FieldValidation
    public final boolean validate(boolean z, boolean z2) {
        return false;
    }

    @Override // FieldValidation
    public final ResolvableMessage toMessage() {
        return null;
    }

    @Override // FieldValidation
    public final boolean isValid() {
        return true;
    }
}
