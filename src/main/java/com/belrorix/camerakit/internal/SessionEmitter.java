// Stands for the SDK's session emitter that the camera kit provider builds its session with.
package com.belrorix.camerakit.internal;

public interface SessionEmitter {
}
