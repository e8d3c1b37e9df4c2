package androidx.fragment.app;

/**
 * The presenters' base class: holds the view the presenter drives in {@code b}, null once the
 * screen has let go of it. Screens clear {@code listener} when they are destroyed, which drops that
 * same reference, so no callback reaches a dead screen.
 */
public class ScreenPresenter<V> {
    public V b;

    @SuppressWarnings("unchecked")
    public ScreenPresenter(Object view, int mode) {
        this.b = (V) view;
    }

    public V getListener() {
        return b;
    }

    public void setListener(V listener) {
        this.b = listener;
    }
}
