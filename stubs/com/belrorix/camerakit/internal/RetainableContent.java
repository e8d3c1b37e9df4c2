// Stands for the SDK's reference-counted resource content: a cached content that one more user retains.
package com.belrorix.camerakit.internal;

public interface RetainableContent {
    void retain();
}
