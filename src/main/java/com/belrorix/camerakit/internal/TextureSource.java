// Stands for the SDK's GL texture source handed to the lens core image processor (kept, not called).
package com.belrorix.camerakit.internal;

public interface TextureSource {
}
