/*
 * Shared stateless ConnectionHolder instance with no members of its own.
 */
package app.cinema.ui;

public final class NoOpListener implements ConnectionHolder {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
