/*
 * Screen action asking to close the screen. ManagePresenter emits its flag as the close event,
 * which says whether the row-selection callback should run.
 */
package app.manage;

public final class CloseAction extends ScreenAction {
    public final boolean shouldInvokeRowSelectionCallback;

    public CloseAction(boolean shouldInvokeRowSelectionCallback) {
        this.shouldInvokeRowSelectionCallback = shouldInvokeRowSelectionCallback;
    }

    @Override
    public final String toString() {
        return "Close(shouldInvokeRowSelectionCallback=" + this.shouldInvokeRowSelectionCallback + ")";
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives for true and false, so the hash matches
        // Boolean.hashCode of the flag.
        return this.shouldInvokeRowSelectionCallback ? 1231 : 1237;
    }

    @Override
    public final boolean equals(Object object) {
        // Two CloseActions are equal exactly when their flags match.
        if (this != object) {
            if (!(object instanceof CloseAction)) {
                return false;
            }
            CloseAction closeAction = (CloseAction) object;
            if (this.shouldInvokeRowSelectionCallback != closeAction.shouldInvokeRowSelectionCallback) {
                return false;
            }
        }
        return true;
    }
}
