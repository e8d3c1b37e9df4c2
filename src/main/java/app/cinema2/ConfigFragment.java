/*
 * Presenter subclass that passes its payload and mode to the base presenter unchanged.
 */
package app.cinema2;

public final class ConfigFragment extends androidx.fragment.app.ScreenPresenter {
    public Object payload;

    public ConfigFragment(Object payload, int mode) {
        super(payload, mode);
    }
}
