package app.payment3;

/**
 * The error state of a form field (FormFieldState.getErrorState), as a screen renders it.
 */
public interface FieldErrorState {
}
