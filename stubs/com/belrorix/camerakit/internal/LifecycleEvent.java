// Stands for the SDK's lifecycle event of an owner (resumed, paused, stopped, destroyed).
package com.belrorix.camerakit.internal;

public interface LifecycleEvent {
}
