package app.forms;

/**
 * The checkout screen that a form controller builds a form's elements for
 * (FormController.buildElements, ActionInteractor.createElementsFor). No caller reads a member of it.
 */
public interface CheckoutFragment {
}
