/*
 * Holds the shared Loader; SingletonFactory also locks on INSTANCE.
 */
package app.loading;

public final class InstanceHolder {
    /**
     * Volatile, so a Loader published under the lock is seen by the unlocked fast-path read.
     */
    public static volatile Loader instance = null;
    public static final InstanceHolder INSTANCE = new InstanceHolder();

}
