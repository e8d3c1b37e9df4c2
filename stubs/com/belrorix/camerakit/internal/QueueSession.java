// Stands for the SDK's read session of an event queue: what the queue's open() hands back; closing it ends the session.
package com.belrorix.camerakit.internal;

public interface QueueSession {
    void close();
}
