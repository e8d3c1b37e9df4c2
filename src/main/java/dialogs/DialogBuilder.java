package dialogs;

/**
 * Callback of a LensesEventApi subscription.
 */
public interface DialogBuilder {
}
