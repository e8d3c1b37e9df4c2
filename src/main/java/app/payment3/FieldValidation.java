/*
 * Contract for a field check: empty handling, whether it is required, the check itself and its
 * message.
 */
package app.payment3;

public interface FieldValidation {
    boolean allowsEmpty();

    boolean isRequired();

    boolean isValid();

    boolean validate(boolean empty, boolean notEmpty);

    ResolvableMessage toMessage();
}
