/*
 * Callback that accepts a single untyped value.
 */
package app.events;

public interface ValueConsumer {
    void onValue(Object value);
}
