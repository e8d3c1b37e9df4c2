// Stands for the camera SDK wire client's request info that per-call credentials are handed when they add their headers to a call.
package com.belrorix.camerakit.internal;

public abstract class RequestChain {
}
