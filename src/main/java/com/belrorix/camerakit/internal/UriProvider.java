// Stands for the camera SDK's provider of the current content uri.
package com.belrorix.camerakit.internal;

public interface UriProvider {
    Object current();
}
