/*
 * Stateless singleton action; ManagePresenter steps back with it or closes without a flag.
 */
package app.manage;

public final class NoOpAction extends ScreenAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
