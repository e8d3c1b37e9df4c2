// Stands for the camera SDK's handle on a resource that a closeable action closes.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
