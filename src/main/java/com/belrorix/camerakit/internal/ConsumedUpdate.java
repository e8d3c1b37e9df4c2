// Stands for the camera SDK's lens update that a no-op consumer (TypeDispatchConsumer kind 7) takes and drops; its users read nothing from it.
package com.belrorix.camerakit.internal;

public final class ConsumedUpdate {
}
