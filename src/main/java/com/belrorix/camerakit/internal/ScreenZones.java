// Stands for the camera SDK's screen zones value that the session hands on to its screen-zones subject; its users pass it on without reading it.
package com.belrorix.camerakit.internal;

public final class ScreenZones {
}
