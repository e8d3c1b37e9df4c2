// Stands for the SDK media player's listener event: what to do with each player listener it is handed to.
package com.belrorix.camerakit.internal;

public interface ListenerEvent {
    void consumeEvent(PlayerListener listener);
}
