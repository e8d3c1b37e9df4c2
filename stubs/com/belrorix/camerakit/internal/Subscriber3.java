// Stands for the SDK's listener of its media player's messages: the dispatcher's handler hands each message text to it.
package com.belrorix.camerakit.internal;

public interface Subscriber3 {
    void onMessage(String message);
}
