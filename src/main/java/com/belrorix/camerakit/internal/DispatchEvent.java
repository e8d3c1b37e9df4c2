// Stands for the camera SDK's event that a dispatcher posts to its handler (dispatchAsync locks on it, then posts it).
package com.belrorix.camerakit.internal;

public class DispatchEvent {
}
