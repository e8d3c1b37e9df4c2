package app.payment3;

import flows.FlowSource;
import resources.ResolvableSource;

/**
 * Form field with label, value and error flows, plus focus and enabled state.
 */
public interface FormFieldState {
    FieldErrorState getErrorState();

    FlowSource getErrorFlow();

    ResolvableSource getLabel();

    FlowSource getValueFlow();

    boolean isFocused();

    void setEnabled(boolean enabled);

    /** Whether the form is being checked, so that the field shows its error. */
    void setValidating(boolean validating);
}
