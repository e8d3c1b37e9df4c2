// Stands for the camera SDK's image loader that the lenses component is built with (its users only hold and provide it; they call no member of it).
package com.belrorix.camerakit.internal;

public interface ImageLoader {
}
