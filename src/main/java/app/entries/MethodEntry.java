package app.entries;

/**
 * What a form controller builds for a payment method's result, session or transformer
 * (app.forms.FormController, FormInteractor, ActionInteractor). No caller reads a member of it.
 */
public interface MethodEntry {
}
