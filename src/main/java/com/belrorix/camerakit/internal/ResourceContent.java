// Stands for the camera SDK's loaded content of a resource; closing it frees it.
package com.belrorix.camerakit.internal;

public interface ResourceContent {
    void close();
}
