/*
 * Passes both constructor arguments straight to ScreenPresenter and adds no behavior.
 */
package app.presenter;

public final class FragmentWrapper extends androidx.fragment.app.ScreenPresenter {

    public FragmentWrapper(Object anchorScope, int assignedId) {
        super(anchorScope, assignedId);
    }
}
