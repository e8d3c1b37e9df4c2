// Stands for the SDK's trigger event of a lens: an event whose arrival the lens timing marks; it declares no members.
package com.belrorix.camerakit.internal;

public interface TriggerEvent {
}
