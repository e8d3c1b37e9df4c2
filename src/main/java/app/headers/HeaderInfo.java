package app.headers;

/**
 * What a form controller builds for a form's binding, interaction or flow (app.forms.FormController,
 * FormInteractor, ActionInteractor). No caller reads a member of it.
 */
public interface HeaderInfo {
}
