// Stands for the camera SDK's media component of a lenses component: the stream of camera frames a lens follows.
package com.belrorix.camerakit.internal;

public interface MediaComponent {
    Observable3 frames();
}
