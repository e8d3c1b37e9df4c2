// Stands for the camera SDK's internal session marker: a session the SDK itself created and closes.
package com.belrorix.camerakit.internal;

public interface InternalSession {
}
