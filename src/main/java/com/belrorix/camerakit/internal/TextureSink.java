// Stands for the camera SDK lens core's texture sink: the stream of rendered frames a lens session observes.
package com.belrorix.camerakit.internal;

public interface TextureSink {
    Observable3 observe();
}
