/*
 * Action asking to navigate to a given screen; ManagePresenter passes the screen to its
 * interactor. Equality and hash depend only on the screen.
 */
package app.manage;

public final class GoToScreenAction extends ScreenAction {
    public final PurchaseEventCache screen;

    public GoToScreenAction(PurchaseEventCache screen) {
        this.screen = screen;
    }

    @Override
    public final String toString() {
        return "GoToScreen(screen=" + this.screen + ")";
    }

    @Override
    public final int hashCode() {
        // screen is not null-checked in the constructor, so a null screen makes hashCode and
        // equals throw.
        return this.screen.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof GoToScreenAction)) {
                return false;
            }
            GoToScreenAction goToScreenAction = (GoToScreenAction) object;
            if (!this.screen.equals(goToScreenAction.screen)) {
                return false;
            }
        }
        return true;
    }
}
