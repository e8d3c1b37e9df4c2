/*
 * Globally shared mutable LoadState held in one static field, starting at IDLE.
 */
package app.events;

public final class StateHolder {
    public static LoadState current = LoadState.IDLE;
}
