// Stands for the SDK's base of requests that the frame source sends to the lens core (camera, location, ...); it declares no members.
package com.belrorix.camerakit.internal;

public abstract class Request {
}
