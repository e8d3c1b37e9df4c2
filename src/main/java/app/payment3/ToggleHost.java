package app.payment3;

import flows.FlowSource;

/**
 * Minimal host with an editor flow and an enabled switch. EditableHost builds on it.
 */
public interface ToggleHost {

    public abstract FlowSource getEditor();

    /** The field's flow (SavePaymentState's form). */
    FlowSource getFlow();

    public abstract void setEnabled(boolean z);

    /** Selects the option of the given type. */
    public abstract void selectType(String type);

}
