/*
 * Gives out one shared Loader kept in InstanceHolder.instance and builds it on the first call. A
 * lock on InstanceHolder.INSTANCE stops concurrent first calls from creating two.
 */
package app.loading;

public abstract class SingletonFactory implements ys.d_2 {
    // Lazily creates the shared Loader using double-checked locking.
    public static Loader getInstance(InstanceHolder intentNavigator, pi.o_2 appContainer) {
        Loader loader = InstanceHolder.instance;
        if (loader != null) {
            return loader;
        }
        synchronized (InstanceHolder.INSTANCE) {
            // Read again under the lock, because another thread may have stored a Loader after the
            // first check.
            Loader current = InstanceHolder.instance;
            if (current != null) {
                return current;
            }
            Loader created = new Loader(intentNavigator, appContainer);
            InstanceHolder.instance = created;
            return created;
        }
    }
}
