// Stands for the SDK's lifecycle event that its owner was stopped.
package com.belrorix.camerakit.internal;

public final class StopEvent implements LifecycleEvent {
}
