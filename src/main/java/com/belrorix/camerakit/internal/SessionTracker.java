// Stands for the SDK's lens session tracker that the lens-state event filter checks events against.
package com.belrorix.camerakit.internal;

public interface SessionTracker {
}
