// The SDK media player's event that is handed to each PlayerListener (the player-event use of the
// name EventSink, given its own name; shape read from ErrorHandler and AnalyticsCollector).
package com.belrorix.camerakit.internal;

public interface PlayerEvent {
    void accept(PlayerListener listener);
}
