package app.core;

/**
 * Holds the store that a provider reads when it builds its value.
 */
public final class ViewModelStoreHolder {
    public final Object store;

    public ViewModelStoreHolder(Object store) {
        this.store = store;
    }
}
