// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package app.checkout;

/** A saved payment method is selected: the saved methods' row shows it. */
public final class SavedRowState implements SelectionRowState {
    public static final SavedRowState INSTANCE = new SavedRowState();

    private SavedRowState() {
    }
}
