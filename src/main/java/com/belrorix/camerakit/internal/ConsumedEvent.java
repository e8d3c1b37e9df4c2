// Stands for the camera SDK's lens event that a no-op consumer (TypeDispatchConsumer kind 4) takes and drops; its users read nothing from it.
package com.belrorix.camerakit.internal;

public final class ConsumedEvent {
}
