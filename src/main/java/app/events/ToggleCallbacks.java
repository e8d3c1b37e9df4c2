/*
 * Pair of callbacks, one notified on open and one on close.
 */
package app.events;

public interface ToggleCallbacks {
    void onOpen();
    void onClose();
}
